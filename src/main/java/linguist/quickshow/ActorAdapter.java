package linguist.quickshow;

/**
 * ActorAdapter implements the ActorListener interface with empty methods.<br>
 * An ActorAdapter object is used to override methods of ActorListener
 * by extending ActorAdapter (instead of implementing the ActorListener
 * interface) and overriding only those methods that are needed.<br>
 * A Linguist object may be added to an Actor as a listener.
 * When the associated events take place (mouse or key press, etc)
 * the listener receives the appropriate messages that can be
 * processed as desired.<br>
 * Events for mouse motion (mouseMoved() and mouseDragged())
 * are only generated if the actor is set up to do so.
 * This may be done with Actor.captureMouse(int) prior to
 * the start of Stage processing,
 * or with Actor.setMouseCapture(boolean) during a Stage cycle.
 */
public abstract class ActorAdapter implements ActorListener
{
	/**
	 * Called if the cursor enters the actor outline for the first time.
	 *
	 * @param A The actor causing the message.
	 */
	public void mouseEntered (Actor A) {}
	
	/**
	 * Called if the mouse cursor leaves the actor outline.
	 *
	 * @param A The actor causing the message.
	 */
	public void mouseExited (Actor A) {}
	
	/**
	 * Called if the mouse button is clicked, 
	 * with the cursor inside the actor outline.
	 *
	 * @param A The actor causing the message.
	 */
	public void mousePressed (Actor A) {}
	
	/**
	 * Called if the mouse button is released, 
	 * with the cursor inside the actor outline.
	 *
	 * @param A The actor causing the message.
	 */
	public void mouseReleased (Actor A) {}
	
	/**
	 * Called periodically while the cursor is inside the Actor outline.<br>
	 * Note: This message will not be sent unless the actor is
	 * set to generate mouse movement messages.
	 *
	 * @param A The actor causing the message.
	 */
	public void mouseMoved (Actor A) {}
	
	/**
	 * Called periodically while the mouse button is held down and
	 * the cursor is inside the Actor outline.<br>
	 * Note: This message will not be sent unless the actor is
	 * set to generate mouse movement messages.
	 *
	 * @param A The actor causing the message.
	 */
	public void mouseDragged (Actor A) {}
}
