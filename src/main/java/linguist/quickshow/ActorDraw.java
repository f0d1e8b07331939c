package linguist.quickshow;

import java.awt.Graphics;

/**
 * The ActorDraw interface may be used by the Actor class to
 * handle draw() calls, bypassing the need to subclass an actor
 * object in order to handle the draw() method.
 * The drawActor() method must be implemented by the user
 * as desired to replace calls to Actor.draw().
 */
public interface ActorDraw
{
	/**
	 * Must be implemented to handle Actor drawing outside class.
	 *
	 * @param A The actor being drawn.
	 * @param g The Graphics object to draw with.
	 */
	public void drawActor (Actor A, Graphics g);
}
