package linguist.quickshow;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Defines techniques for highlighting the space under the cursor.<br>
 * This superclass does nothing. New objects should can be
 * derived from this class to implement actual cursor highlighting.<br>
 * The CursorHilite superclass contains all data fields required for
 * cursor highlighting.
 * Subclasses should take advantage of all fields listed.
 * newX and newY are updated to the current cursor position
 * on the stage (the top-left corner is 0,0) by setCursorPosition().
 * If cursor highlighting is done by actors, the hilite actor(s) 
 * should reside at the highest Z layer.<br>
 * A sample tracer:
 * <blockquote><pre>
 * public class Tracer extends CursorHilite
 * {
 *    Actor bug;
 *    public void start ()
 *    {
 *        bug = new Actor (stage,"bug");
 *    }
 *
 *    public void iterate ()
 *    {
 *        if (newX != curX || newY != curY)
 *        {
 *            curX = newX;
 *            curY = newY;
 *            bug.moveTo(curX,curY);
 *        }
 *    }
 * }
 * </pre></blockquote>
 */

public class CursorHilite
{
	/**
	 * The stage behind this cursor cursor data.
	 */
	protected Stage stage;

	/**
	 * The current x position of the cursor.
	 */
	protected int curX;

	/**
	 * The current y position of the cursor.
	 */
	protected int curY;

	/**
	 * The new x position of the cursor.
	 */
	protected int newX;

	/**
	 * The new y position of the cursor.
	 */
	protected int newY;

	/**
	 * The color to use in highlighting.
	 * <br>May be ignored by the highlighter.
	 */
	protected Color color;

	/**
	 * Area the stage adds to its redraw region each cycle. A null value means this highlighter
	 * asks for no redraw.
	 */
	private Rectangle invalid;

	/**
	 * Initializes this highlighter for use with the specified stage.<br>
	 * Used only by the engine. Subclasses should override start()
	 * instead of this method.
	 *
	 * @param aStage The stage to work with.
	 */
	public void init (Stage aStage)
	{
		stage = aStage;
		// Current and new positions both start at 0,0, so a subclass that compares newX/newY with
		// curX/curY sees no movement until setCursorPosition() reports a different point.
		newX = curX = newY = curY = 0;
		// Drops any rectangle left from an earlier init(), so a previous stage's area is not
		// redrawn again.
		invalid = null;
		// Called last, so that overrides find the stage and the zeroed positions already in place.
		start();
	}

	/**
	 * Initializes this highlighter as needed.<br>
	 * Called when stage initialization is complete.
	 * The variable stage is available.
	 * The Stage must be in operation as the action here
	 * may result in pause() calls on this thread.
	 */
	protected void start () {}

	/**
	 * Performs incremental highlighting for the current cycle.<br>
	 * CursorHilite.iterate() does nothing.<br>
	 * Subclasses must override this method. 
	 * It will be called by the stage every cycle.
	 */
	protected void iterate () {}

	/**
	 * Defines the draw for the cursor hilite.<br>
	 * The CursorHilite superclass draws nothing.
	 * Subclasses must override this method. 
	 * It will be called by the stage whenever it redraws.
	 */
	public void draw (Graphics g) {}

	/**
	 * Sets a new position of the cursor.<br>
	 * This must be called every cycle in order for the side effects
	 * of cursor movements to take place.
	 *
	 * @param x New cursor x position.
	 * @param y New cursor y position.
	 */
	public void setCursorPosition (int x, int y)
	{
		// Only the new position is recorded. curX and curY stay unchanged until a subclass copies
		// them in iterate(), and that gap is how movement is detected.
		newX = x;
		newY = y;
	}

	/**
	 * Gets the default hilite color for the cursor.
	 * <br>May be ignored by the highlighter.
	 *
	 * @return The color to use in highlighting the Stage background.
	 */
	public Color getColor () {return color;}

	/**
	 * Sets the default hilite color for the cursor.
	 * <br>May be ignored by the highlighter.
	 *
	 * @param c The color to use in highlighting the Stage background.
	 */
	public void setColor (Color c) {color = c;}

	/**
	 * Called by the Stage to fill in the rectangle to invalidate.
	 *
	 * @return The rectangle to invalidate.
	 */
	public Rectangle getInvalid () {return invalid;}

	/**
	 * Specifies that only the given rectangle needs to be redrawn.
	 * Only one invalidation rectangle can be active at a time.
	 * If setInvalid() is called more than once within an iterate()
	 * call, the last rectangle specified will be used.
	 * Large invalidation rectangles cause the screen to appear to
	 * flash. Smaller ones are used by preference, even if the update
	 * is not displayed, as this will result in more efficient
	 * screen handling.
	 * If needed, this rectangle may overlap multiple objects.
	 * The actors method getRect() provides an appropriate rectangle.
	 *
	 * @param r The invalid rectangle.
	 */
	public void setInvalid (Rectangle r) {invalid = r;}
}
