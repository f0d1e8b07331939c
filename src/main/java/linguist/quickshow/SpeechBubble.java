package linguist.quickshow;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * SpeechBubble is a text balloon associated with a Actor
 * that shows the playing character talking.<br>
 */

public class SpeechBubble extends Actor
{
	private Color boxColor;
	private Color borderColor;
	private Color textColor;
	/**
	 * Padding added to the box size. Half of it is the text inset from the box's top-left corner.
	 */
	private int borderWidth = 10;
	private int triangleWidth = 20;
	/**
	 * Horizontal gap in pixels between the mouth point and the box. extendY is the vertical gap.
	 */
	private int extendX = 15;
	private int extendY = 10;
	private int orientation = DEFAULT;
	private Font font = new Font("SanSerif",Font.PLAIN,12);
	private Actor owner;
	private String text;
	private int mouthX;
	private int mouthY;
	private int duration;
	private long shownAt;
	private int style = BUBBLE;

	/**
	 * Top-left of the bubble's rectangle. setup() fills these in stage coordinates, and draw()
	 * replaces them with the actor's current position.
	 */
	private int left;
	private int top;
	/**
	 * After setup() these hold offsets from left/top, as do triX and triY.
	 */
	private int boxLeft;
	private int boxTop;
	private int boxWidth;
	private int boxHeight;
	private int[] triX = new int[3];
	private int[] triY = new int[3];
	private int[] tempX = new int[3];
	private int[] tempY = new int[3];
	private int baseLine;

	/**
	 * Allows default orientation for the triangle.<br>
	 * Values for triangle vertices are defined as follows:<br>
	 * [0] = x,y location of the character<br>
	 * [1] = x1,y1 location on the balloon outline<br>
	 * [2] = x2,y2 location on the balloon outline<br>
	 * The actual coordinates are adjusted based on where the balloon is drawn.
	 */
	public static final int DEFAULT = 0;

	/**
	 * Balloon box extends offset pixels to the left of speaking actor.
	 */
	public static final int LEFT = 1;

	/**
	 * Balloon box extends offset pixels to the right of speaking actor.
	 */
	public static final int RIGHT = 2;

	/**
	 * Balloon box extends offset pixels above speaking actor.
	 */
	public static final int ABOVE = 3;

	/**
	 * Balloon box extends offset pixels below speaking actor.
	 */
	public static final int BELOW = 4;

	/**
	 * Balloon box extends offset pixels above and left of speaking actor.
	 */
	public static final int ABOVE_LEFT = 5;

	/**
	 * Balloon box extends offset pixels above and right of speaking actor.
	 */
	public static final int ABOVE_RIGHT = 6;

	/**
	 * Balloon box extends offset pixels below and left of speaking actor.
	 */
	public static final int BELOW_LEFT = 7;

	/**
	 * Balloon box extends offset pixels below and right of speaking actor.
	 */
	public static final int BELOW_RIGHT = 8;

	/**
	 * Horizontal roundness for the corners of the balloon rectangle. 
	 */
	public static final int ROUND_X = 16;

	/**
	 * Vertical roundness for the corners of the balloon rectangle. 
	 */
	public static final int ROUND_Y = 16;

	public static final int BUBBLE = 0;
	public static final int TOOLTIP = 1;

	public SpeechBubble (Actor w)
	{
		// The name is derived from the owner's name, so the bubble can be found with findActor().
		super(w.getStage(),w.getName()+".bubble");
		owner = w;
		// Placed directly in front of the owner in drawing order, so it paints over the owner.
		stage.moveInFront(this,w);
		setVisible(false);
		setMouseCapture(false);
		setReady();
		w.addTracker(this);
	}

	public Actor getOwner () {return owner;}
	public String getText () {return text;}

	public void setBoxColor (Color boxColor)
	{
		this.boxColor = boxColor;
	}

	public void setBorderColor (Color borderColor)
	{
		this.borderColor = borderColor;
	}

	public void setTextColor (Color textColor)
	{
		this.textColor = textColor;
	}

	public void setBorderWidth (int width)
	{
		borderWidth = width;
	}

	public void setOrientation (int orient)
	{
		orientation = orient;
	}

	public void setOffset (int v, boolean x)
	{
		if (x)
			extendX = v;
		else
			extendY = v;
	}

	public void setStyle (int s) {style = s;}

	public synchronized void display (String text, int x, int y, int duration)
	{
		this.text = text;
		// x and y are relative to the owner's top-left corner; setup() adds the owner's position.
		mouthX = x;
		mouthY = y;
		this.duration = duration;
		shownAt = System.currentTimeMillis();
		// Called once before setup() changes the rectangle and again at its end, covering both the
		// old and the new area.
		invalidate();
		setup();
		show();
	}

	private void setup ()
	{
		Toolkit t = stage.getToolkit();
		FontMetrics fm = t.getFontMetrics(font);
		baseLine = fm.getMaxAscent();
		// With text 60 pixels wide, a font height of 15 and a borderWidth of 10, the box is 71 x
		// 26.
		boxWidth = fm.stringWidth(text)+borderWidth+1;
		boxHeight = fm.getHeight()+borderWidth+1;
		mouthX += owner.getLeft();
		mouthY += owner.getTop();
		// An orientation outside 0..8 matches no case. The box then keeps the values left from the
		// previous call.
		switch (orientation)
		{
			case DEFAULT:
			case ABOVE_RIGHT:
			{
				boxLeft = mouthX+extendX;
				// For a mouth at (100,80) with gaps of 15 and 10 and a 71 x 26 box: boxLeft=115,
				// boxTop=44, left=100, top=44.
				boxTop = mouthY-extendY-boxHeight;
				left = mouthX;
				top = boxTop;
				break;
			}
			case LEFT:
			{
				boxLeft = mouthX-extendX-boxWidth;
				boxTop = mouthY-boxHeight/2;
				left = boxLeft;
				top = boxTop;
				break;
			}
			case RIGHT:
			{
				boxLeft = mouthX+extendX;
				boxTop = mouthY-boxHeight/2;
				left = mouthX;
				top = boxTop;
				break;
			}
			case ABOVE:
			{
				boxLeft = mouthX-boxWidth/2;
				boxTop = mouthY-extendY-boxHeight;
				left = boxLeft;
				top = boxTop;
				break;
			}
			case BELOW:
			{
				boxLeft = mouthX-boxWidth/2;
				boxTop = mouthY+extendY;
				left = boxLeft;
				top = mouthY;
				break;
			}
			case ABOVE_LEFT:
			{
				boxLeft = mouthX-extendX-boxWidth;
				boxTop = mouthY-extendY-boxHeight;
				left = boxLeft;
				top = boxTop;
				break;
			}
			case BELOW_LEFT:
			{
				boxLeft = mouthX-extendX-boxWidth;
				boxTop = mouthY+extendY;
				left = boxLeft;
				top = mouthY;
				break;
			}
			case BELOW_RIGHT:
			{
				boxLeft = mouthX+extendX;
				boxTop = mouthY+extendY;
				left = mouthX;
				top = mouthY;
				break;
			}
		}

		// set up balloon outline and mouth
		Rectangle r = Actor.normalizeRect(left,top,
				  extendX+boxWidth,extendY+boxHeight);
		// In the example above the rectangle is 86 x 36 at (100,44), which spans from the mouth to
		// the far corner of the box.
		setRect(r.x,r.y,r.width,r.height);
		setHasImage();
		// From here on, the box and triangle are offsets from left/top, so draw() can add the
		// actor's current position. In the example: box at (15,0), tip at (0,36).
		boxLeft -= left;
		boxTop -= top;
		triX[0] = mouthX-left;
		triY[0] = mouthY-top;

		// set up triangle to balloon outline
		if (orientation == LEFT || orientation == RIGHT)
		{
			// For side orientations the triangle's base is vertical, 10 pixels inside the box edge
			// nearest the mouth, and spans the middle half of the box height.
			triX[1] = boxLeft+(orientation == LEFT ? boxWidth-10 : 10);
			triY[1] = boxTop+boxHeight/4;
			triX[2] = triX[1];
			triY[2] = triY[1]+boxHeight/2;
		}
		else
		{
			// Otherwise the base is horizontal, triangleWidth wide, centred across the box at half
			// its height.
			triX[1] = boxLeft+((boxWidth-triangleWidth)/2);
			triY[1] = boxTop+(boxHeight/2);
			triX[2] = triX[1]+triangleWidth;
			triY[2] = triY[1];
		}
		invalidate();
	}

	public void run ()
	{
		// stop() interrupts the thread, which ends the loop.
		while (!Thread.currentThread().isInterrupted())
		{
			synchronized (this)
			{
				// The bubble is hidden once duration milliseconds after the last display().
				// Resetting to 0 stops repeat hides, and a duration of 0 or less keeps it shown.
				if (duration > 0 && System.currentTimeMillis()-shownAt >= duration)
				{
					hide();
					duration = 0;
				}
			}
			pause(10);
		}
	}

	public void draw (Graphics g, Rectangle clipRect)
	{
		// Nothing is drawn while hidden, before the first display(), or when outside the clip
		// area.
		if (isVisible() && text != null && getRect().intersects(clipRect))
		{
			left = getLeft();
			top = getTop();
			if (style == BUBBLE)
			{
				for (int i = 0; i < 3; i++)
				{
					tempX[i] = left+triX[i];
					tempY[i] = top+triY[i];
				}
				// The triangle is drawn before the box, so the box covers the part of the tail
				// that lies inside it, and no tail outline crosses the text.
				g.setColor(boxColor == null ? Color.white : boxColor);
				g.fillPolygon(tempX,tempY,3);
				g.setColor(borderColor == null ? Color.black : borderColor);
				g.drawPolygon(tempX,tempY,3);

				g.setColor(boxColor == null ? Color.white : boxColor);
				g.fillRoundRect(left+boxLeft,top+boxTop,boxWidth-1,
				   boxHeight-1,ROUND_X,ROUND_Y);

				g.setColor(borderColor == null ? Color.black : borderColor);
				g.drawRoundRect(left+boxLeft,top+boxTop,boxWidth-1,
				   boxHeight-1,ROUND_X,ROUND_Y);
			}
			else
			{
				// Any style other than BUBBLE draws a plain square box with no tail, defaulting to
				// pale yellow.
				g.setColor(boxColor == null ? new Color(255,255,192) :
											  boxColor);
				g.fillRect(left+boxLeft,top+boxTop,boxWidth-1,boxHeight-1);

				g.setColor(borderColor == null ? Color.black : borderColor);
				g.drawRect(left+boxLeft,top+boxTop,boxWidth-1,boxHeight-1);
			}

			g.setFont(font);
			g.setColor(textColor == null ? Color.black : textColor);
			g.drawString(text,left+boxLeft+borderWidth/2,
							   top+boxTop+baseLine+borderWidth/2);
		}
	}
}
