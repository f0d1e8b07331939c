package linguist.window.handler;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.Serializable;

import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVPair;
import linguist.value.LVValue;

public class WHToolTip
	extends LHVariableHandler{

	/**
	 * The vertical and horizontal constants share values (ABOVE = LEFT = 1, BELOW = RIGHT = 2).
	 * They are kept in separate fields and never compared with each other. CENTER is the default
	 * for both.
	 */
	public static final int CENTER = 0;
	public static final int ABOVE = 1;
	public static final int BELOW = 2;
	public static final int LEFT = 1;
	public static final int RIGHT = 2;

	/**
	 * State of one tooltip element. window stays null until create runs, so the setters, show and
	 * hide need create first.
	 */
	class WHToolTipData
		implements Serializable{
		WHToolTipWindow window;
		Frame parent;
		int vAlignment = CENTER;
		int hAlignment = CENTER;
		int left;
		int top;
		int vOffset;
		int hOffset;
		String text = "<empty>";
		Font font = new Font("SanSerif", Font.PLAIN, 12);
		Color textColor = Color.black;
		Color boxColor = new Color(255, 255, 192); // pastel yellow
		Insets insets;
		int timeout;
	}

	static class WHToolTipWindow
		extends Window
		implements MouseListener, Runnable{

		private WHToolTip toolTip;
		WHToolTipData myData;
		Thread thread;

		WHToolTipWindow(WHToolTip tip, Frame parent, WHToolTipData myData){
			super(parent);
			this.toolTip = tip;
			this.myData = myData;
			myData.window = this;
			myData.parent = parent;
			setSize(10, 10);
			setBackground(myData.boxColor);
			setVisible(false);
			addMouseListener(this);
		}

		public void paint(Graphics g){
			g.setFont(myData.font);
			FontMetrics fm = g.getFontMetrics();
			int lineHeight = fm.getHeight();
			int width = fm.stringWidth(myData.text);
			// The box is padded 4 px on each side. Text 60 px wide with 15 px lines gives a 68 x
			// 23 box, and CENTER then puts x at left - 34.
			int height = lineHeight + 8;
			width += 8;
			int x = myData.left;
			int y = myData.top;
			switch(myData.hAlignment){
				case CENTER:
					x -= width / 2;
					break;
				// LEFT puts the box's right edge hOffset px left of the point; ABOVE does the same
				// upward.
				case LEFT:
					x -= myData.hOffset + width;
					break;
				case RIGHT:
					x += myData.hOffset;
			}
			switch(myData.vAlignment){
				case CENTER:
					y -= height / 2;
					break;
				case ABOVE:
					y -= myData.vOffset + height;
					break;
				case BELOW:
					y += myData.vOffset;
			}
			// left and top are relative to the parent's content area. Adding the frame location
			// and insets turns them into screen coordinates. Because bounds are set while
			// painting, every repaint also moves and resizes the box.
			setBounds(myData.parent.getLocation().x + myData.insets.left + x,
				myData.parent.getLocation().y + myData.insets.top + y, width, height);
			g.setColor(Color.black);
			g.drawRect(0, 0, width - 1, height - 1);
			g.setColor(myData.textColor);
			// The baseline is placed so descenders end 4 px above the bottom edge.
			g.drawString(myData.text, 4, height - 4 - fm.getDescent());
		}

		public void showTip(){
			// An older timer must not hide the tip being shown now.
			stopThread();
			thread = new Thread(this);
			setVisible(true);
			// With a timeout of 0 or less, the tip stays until hidden or until the pointer enters
			// it.
			if(myData.timeout > 0)
				thread.start();
		}

		public void hideTip(){
			stopThread();
			setVisible(false);
		}

		private void stopThread(){
			if(thread != null){
				thread.stop();
				thread = null;
			}
		}

		public void run(){
			try{
				// timeout counts hundredths of a second: 50 sleeps 500 ms.
				Thread.sleep(myData.timeout * 10);
			}catch(InterruptedException e){}
			setVisible(false);
		}

		/**
		 * The tip hides as soon as the pointer moves onto it.
		 */
		public void mouseEntered(MouseEvent evt){
			setVisible(false);
		}

		public void mouseExited(MouseEvent evt){}

		public void mousePressed(MouseEvent evt){}

		public void mouseReleased(MouseEvent evt){}

		public void mouseClicked(MouseEvent evt){}

	}

	/**
	 * Each element gets its own data, with default alignment, colours and text.
	 */
	public Object newElement(Object obj){
		return new WHToolTipData();
	}

	/**
	 * sets the position of the tooltip and creates its window
	 * @param window The window to be the parent
	 * @param pair x and y of the position
	 */
	public void create(WHWindow window , LVPair pair) throws LRError{
		WHToolTipData myData = (WHToolTipData)getData();
		myData.left = (int)pair.getFirstValue();
		myData.top = (int)pair.getLastValue();
		Window comp = (Window)window.getContainer();
		myData.insets = comp.getInsets();
		// Insets are taken from the given window. If it is not a Frame, its parent is used as
		// owner and must itself be a Frame.
		if(!(comp instanceof Frame))
			comp = (Window)comp.getParent();
		myData.window = new WHToolTipWindow(this, (Frame)comp, myData);
	}

	/**
	 * Sets the text of the tooltip
	 * @param text The Text to be shown in the tooltip
	 */
	public void setText(LVValue text) throws LRError{
		WHToolTipData myData = (WHToolTipData)getData();
		myData.text = text.getStringValue();
		myData.window.repaint();
	}

	/**
	 * Sets the timeout for the tooltip
	 * @param value The numerical timeout
	 * @param multiplier The multiplier applied to the value
	 */
	public void setTimeout(LVValue value, int multiplier) throws LRError{
		WHToolTipData myData = (WHToolTipData)getData();
		// Stored in the unit run() expects, hundredths of a second: 3 with multiplier 100 gives
		// 300, that is 3 s.
		myData.timeout = value.getIntegerValue() * multiplier;
	}

	/**
	 * Sets the horizontal or vertical offset
	 * @param value The new offset value
	 * @param horizontal true for the horizontal offset, false for the vertical one
	 */
	public void setOffset(LVValue value, boolean horizontal) throws LRError{
		WHToolTipData myData = (WHToolTipData)getData();
		if(horizontal)
			myData.hOffset = value.getIntegerValue();
		else
			myData.vOffset = value.getIntegerValue();
		myData.window.repaint();
	}

	/**
	 * Sets the alignment to a specified position
	 * @param vAlignment The value for the vertical alignment (CENTER, ABOVE, BELOW)
	 * @param hAlignment The value for the horizontal alignment (CENTER, LEFT, RIGHT)
	 */
	public void setAlignment(int vAlignment, int hAlignment) throws LRError{
		WHToolTipData myData = (WHToolTipData)getData();
		myData.vAlignment = vAlignment;
		myData.hAlignment = hAlignment;
		myData.window.repaint();
	}

	/**
	 * Shows the tooltip
	 */
	public void show() throws LRError{
		WHToolTipData myData = (WHToolTipData)getData();
		myData.window.showTip();
		myData.window.repaint();
	}

	/**
	 * Hides the tooltip
	 */
	public void hide() throws LRError{
		WHToolTipData myData = (WHToolTipData)getData();
		myData.window.hideTip();
		myData.window.repaint();
	}
	
	/**
	 * Moves the tooltip to a new position
	 * @param pair The x and y position
	 */
	public void moveTo(LVPair pair) throws LRError{
		WHToolTipData myData = (WHToolTipData)getData();
		myData.left = (int)pair.getFirstValue();
		myData.top = (int)pair.getLastValue();
		myData.window.repaint();
	}
}
