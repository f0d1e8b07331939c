package linguist.quickshow;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stage is the basic graphics foundation for Quickshow.
 * It provides a foundation for defining a scene through graphic objects (Actors).
 *
 * @see Actor
 */
public class Stage extends Canvas implements Runnable, Serializable
{
	/**
	 * Off-screen buffer. It is null until setStageSize() succeeds, and paint() and redraw() do
	 * nothing while it is null.
	 */
	private Image screen;
	private boolean timedOut = false;
	private int cursorX;
	private int cursorY;
	private InputEvent lastInputEvent;
	private boolean ready = false;
	private Hashtable data;
	/**
	 * Drawing order: index 0 is drawn first (back) and the last element is the front. The lookups
	 * scan from the end.
	 */
	private Vector actors;
	private Thread myThread;
	private Rectangle invalidRect;
	private boolean eventsEnabled = true;
	private Applet applet;
	private boolean running = false;
	protected CursorHilite cursorHilite;
	private int stageWidth = 50;
	private int stageHeight = 50;
	private int refreshDelay = 100;
	/**
	 * The actor that last got mouseEntered(). Used to pair mouseExited() with the next
	 * mouseEntered().
	 */
	private Actor lastTarget;


/**
 * Create a new Stage.  The screen will be 50 by 50,
 * and the refresh interval is 1/10 second (can be changed via setRefreshDelay).
 */

	public Stage ()
	{
		init();
	}

	public Vector getActors () {return actors;}

	public int getLeft () {return getLocation().x;}
	public int getRight () {return getLocation().x+stageWidth-1;}
	public int getTop () {return getLocation().y;}
	public int getBottom () {return getLocation().y+stageHeight-1;}

	public int getWidth () {return stageWidth;}
	public int getHeight () {return stageHeight;}

	public int getRefreshDelay () {return refreshDelay;}
	public void setRefreshDelay (int delay) {refreshDelay = delay;}

/**
 * Since this canvas does full screen textures and animation, there is
 * no need to call clearRect before each update/paint.  So to save time
 * we replace the update() method.
 */

	public void update (Graphics g)
	{
	}

/**
 * Assuming an update has done his work, paint simply needs to put the 
 * bits down on the screen.
 */

	public void paint (Graphics g)
	{
		if (screen != null)
			g.drawImage(screen,0,0,this);
	}

/**
 * When using image loading, an applet may be specified, since non-application
 * programs do not appear to have a parent.
 */

	public void setApplet (Applet applet)
	{
		this.applet = applet;
	}

/**
 * Get the Applet. If no Applet has been explicitly set, this method tries
 * to find an Applet parent and returns the first one it finds.
 *
 * @return The Applet, or null if no Applet is found.
 */

	public Applet getApplet ()
	{
		if (applet != null)
			return applet;
		// try to find Applet ancestor
		Component parent = getParent();
		while (parent != null)
		{
			if (parent instanceof Applet)
				return (Applet) parent;
			parent = parent.getParent();
		}
		return null;
	}

/**
 * Called internally by constructor.
 * If you want to do your own thing with initialization, override
 * this method, and (probably) declare the superclass constructor.
 */

	protected void init ()
	{
		actors = new Vector();
		cursorHilite = null;
		data = new Hashtable();
		// A position far outside the stage, so no unlocked actor is hit before the first mouse
		// event.
		cursorX = -1000;
		cursorY = -1000;
		// Enabled so processMouseEvent() and processMouseMotionEvent() run even with no listeners
		// registered.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK|AWTEvent.MOUSE_MOTION_EVENT_MASK);
		myThread = new Thread(this,"Stage");
		// run() starts from the constructor, so setupStage() may run before a subclass constructor
		// has finished and before setStageSize().
		myThread.start();
	}

/**
 *  Run the runnable - all game stuff goes here.
 *  This function gets called as the thread that runs
 *  the animation starts up - terminating this function
 *  ends the thread.
 *  This implementation sets up and then loops, with a
 *  redraw and pause operation between each loop, until
 *  stop() is called or the pause is interrupted.
 *  During each cycle, it calls stageHook()
 *      and, if a cursor hilight object has been set, its iterate().
 *  It then redraws the graphics and pause before repeating the cycle.
 *
 * @see #setupStage
 * @see #stageHook
 * @see CursorHilite#iterate
 */

	public void run ()
	{
		setupStage();
		setBackground(Color.black);
		running = true;
		while (running)
		{
			stageHook();
			// With a delay of 0 or less, iterate() and redraw() are skipped and only stageHook()
			// runs, every 10 milliseconds.
			if (refreshDelay > 0)
			{
				long time = System.currentTimeMillis();
				if (cursorHilite != null)
					cursorHilite.iterate();
				redraw();
				// The time already spent in the cycle is subtracted. With a delay of 100 and a 30
				// millisecond cycle it sleeps 70. If the cycle overran, it sleeps 10 so the loop
				// still yields.
				int delay = (int) (time+refreshDelay-System.currentTimeMillis());
				// An interrupted pause ends the loop.
				if (!pause(delay > 0 ? delay : 10))
					break;
			}
			else
			{
				if (!pause(10))
					break;
			}
		}
	}

	public void stop ()
	{
		Actor A;
		// Each actor is stopped before the stage's own thread.
		for (int i = 0; i < actors.size(); i++)
		{
			A = (Actor) actors.elementAt(i);
			A.stop();
		}
		running = false;
		// The interrupt ends the stage thread's pause, so run() returns after its current cycle.
		myThread.interrupt();
	}

/**
 * Called internally by run.
 */
	protected void setupStage () {}

/**
 * Adds an actor to the actor collection.
 *
 * @param A The actor to add.
 * @param name The actor to add behind, or null to add to the front.
 */
	public synchronized void addActor (Actor A, String name)
	{
		// A null name adds the actor in front of all others. If no actor has the given name, A is
		// not added at all.
		if (name == null)
			actors.addElement(A);
		else
		{
			Actor B = findActor(name);
			if (B != null)
			{
				int k = actors.indexOf(B);
				// Inserting at B's index pushes B one place forward, so A lands directly behind B.
				actors.insertElementAt(A,k);
			}
		}
	}

/**
 * Removes an actor from the actor collection.
 *
 * @param A The actor to remove.
 */
	public synchronized void removeActor (Actor A)
	{
		if (A != null)
		{
			actors.removeElement(A);
			// The stage no longer asks A for its invalid area, so A's area is added here.
			Rectangle r = new Rectangle(A.getRect());
			invalidRect = invalidRect == null ? r : invalidRect.union(r);
		}
	}

/**
 * Moves the given actor in front of all actors.
 *
 * @param A The actor to move to the front.
 */
	public synchronized void toFront (Actor A)
	{
		if (A != null)
		{
			actors.removeElement(A);
			actors.addElement(A);
		}
	}

/**
 * Moves the given actor behind all actors.
 *
 * @param A The actor to move to the back.
 */
	public synchronized void toBack (Actor A)
	{
		if (A != null)
		{
			actors.removeElement(A);
			actors.insertElementAt(A,0);
		}
	}

/**
 * Move one actor in front of another actor.
 *
 * @param A The actor to move.
 * @param B The actor to move in front of.
 */
	public synchronized void moveInFront (Actor A, Actor B)
	{
		if (A != null)
		{
			actors.removeElement(A);
			// B's index is taken after A is removed, so it is not off by one when A stood behind
			// B. If B is absent, indexOf gives -1, so A goes to the back.
			int k = actors.indexOf(B)+1;
			actors.insertElementAt(A,k);
		}
	}

/**
 * Move one actor behind another actor.
 *
 * @param A The actor to move.
 * @param B The actor to move behind.
 */
	public synchronized void moveBehind (Actor A, Actor B)
	{
		if (A != null)
		{
			actors.removeElement(A);
			// If B is absent, indexOf gives -1, so A goes to the back.
			int k = actors.indexOf(B);
			actors.insertElementAt(A,k < 0 ? 0 : k);
		}
	}

/**
 * Waits for all stage actors to be set to ready by calling
 * setReady().
 */
	public void waitForActors ()
	{
		Actor A;
		boolean wait = true;
		while (wait)
		{
			wait = false;
			// Scans front to back. After each 50 millisecond wait it restarts the scan. It returns
			// at once with no actors and keeps looping while any actor is not ready.
			for (int i = actors.size()-1; i >= 0; i--)
			{
				A = (Actor) actors.elementAt(i);
				if (!A.isReady())
				{
					// wait for a few milliseconds
					pause(50);
					wait = true;
					break;
				}
			}
		}
	}

/**
 * Set the highlighter for the cursor.
 *
 * @param hilite The CursorHilite object for a hilite.
 */
	protected void setCursorHilite (CursorHilite hilite)
	{
		cursorHilite = hilite;
		// hilite must not be null. Its start() runs right away on the caller's thread.
		cursorHilite.init(this);
	}

/**
 * Returns the current x coordinate of the mouse.
 * (relative to the top-left corner of the stage)
 * If the mouse has not yet been moved over the stage
 * since it was created, the value is -1000.
 *
 * @return The x mouse coordinate for the stage.
 */
	public int getCursorX ()
	{
		return cursorX;
	}

/**
 * Returns the current y coordinate of the mouse.
 * (relative to the top-left corner of the stage)
 * If the mouse has not yet been moved over the stage
 * since it was created, the value is -1000.
 *
 * @return The y mouse coordinate for the stage.
 */
	public int getCursorY ()
	{
		return cursorY;
	}

/**
 * Returns cursor event for last change of status by the mouse.
 *
 * @return The mouse event for the stage.
 */
	public InputEvent getLastInputEvent ()
	{
		return lastInputEvent;
	}

/**
 * This canvas receives mouse events only if it is enabled.
 * This method disables the canvas for this purpose.
 */
	public void disableEvents ()
	{
		eventsEnabled = false;
	}

/**
 * This canvas receives mouse events only if it is enabled.
 * This method enables the canvas for this purpose.
 */
	public void enableEvents ()
	{
		eventsEnabled = true;
	}

/**
 * If the stage is still full-screen, find the actor,
 * if any, that overlaps a mouse action and give that
 * actor a chance to handle it before letting the base class
 * do anything with it.
 *
 * @param evt The AWT MouseEvent being processed.
 */
	public void processMouseEvent (MouseEvent evt)
	{
		if (!ready)
			super.processMouseEvent(evt);
		// Position and event are recorded for every mouse event, even while events are disabled.
		cursorX = evt.getX();
		cursorY = evt.getY();
		lastInputEvent = evt;
		Actor k;
		switch (evt.getID())
		{
			case MouseEvent.MOUSE_PRESSED:
				if (eventsEnabled)
				{
					// Presses and releases go to the front actor that captures the mouse at that
					// point, without entered/exited tracking.
					k = findFrontActor(cursorX,cursorY);
					if (k != null)
						k.mousePressed();
				}
				break;
			case MouseEvent.MOUSE_RELEASED:
				if (eventsEnabled)
				{
					k = findFrontActor(cursorX,cursorY);
					if (k != null)
						k.mouseReleased();
				}
				break;
			default:
				// Other event IDs, such as clicked, entered and exited, go on to Canvas handling,
				// unless it already had them above.
				if (ready)
					super.processMouseEvent(evt);
		}
	}

/**
 * If the stage is still full-screen, find the actor,
 * if any, that overlaps a mouse motion action and give that
 * actor a chance to handle it before letting the base class
 * do anything with it.
 *
 * @param evt The AWT MouseEvent being processed.
 */
	public void processMouseMotionEvent (MouseEvent evt)
	{
		if (!ready)
			super.processMouseMotionEvent(evt);
		cursorX = evt.getX();
		cursorY = evt.getY();
		lastInputEvent = evt;
		Actor k;
		switch (evt.getID())
		{
			case MouseEvent.MOUSE_MOVED:
				if (eventsEnabled)
					updateCursorEvents(false);
				break;
			case MouseEvent.MOUSE_DRAGGED:
				if (eventsEnabled)
				{
					// Unlike a move, a drag does not pass the position to the cursor hilite.
					k = findFrontActor(cursorX,cursorY);
					if (k != null)
					{
						// does dragging occur only within old actor?
						if (k == lastTarget)
							k.mouseDragged();
						else
						{
							// probably not,
							// but message order is tricky.
							if (lastTarget != null)
								lastTarget.mouseExited();
							lastTarget = k;
							lastTarget.mouseEntered();
						}
					}
				}
				break;
			default:
				if (ready)
					super.processMouseMotionEvent(evt);
		}
	}

/**
 * Runs event check on actors for the current cursor movement.
 * The cursor coordinates, cursorX and cursorY must be set prior
 * to calling this function.
 */
	public void updateCursorEvents ()
	{
		updateCursorEvents(true);
	}

/**
 * Make sure current actor under cursor has event notification.
 *
 * @param flag Forget the previous actor, so the actor under the
 *             cursor receives mouseEntered() without a mouseExited().
 */
	public synchronized void updateCursorEvents (boolean flag)
	{
		// Forgetting the previous target means the actor under the cursor gets mouseEntered()
		// while the old one gets no mouseExited().
		if (flag)
			lastTarget = null;
		Actor k = findFrontActor(cursorX,cursorY);
		// With no actor under the cursor, lastTarget stays set. No mouseExited() is sent until
		// another capturing actor is reached.
		if (k != null)
		{
			if (k == lastTarget)
				k.mouseMoved();
			else
			{
				if (lastTarget != null)
					lastTarget.mouseExited();
				lastTarget = k;
				k.mouseEntered();
			}
		}
		if (cursorHilite != null)
			cursorHilite.setCursorPosition(cursorX,cursorY);
	}

/**
 * Finds front-most actor that overlaps the given x,y location
 * on this stage and captures the mouse. Returns null if there is none.
 *
 * @param x The x location to check.
 * @param y The y location to check.
 *
 * @return The actor under the given x,y location (or null).
 */
	public Actor findFrontActor (int x, int y)
	{
		Actor G;
		for (int i = actors.size()-1; i >= 0; i--)
		{
			G = (Actor) actors.elementAt(i);
			// A locked actor matches at any point. Only actors that capture the mouse are
			// returned, and the front-most one wins.
			if (G.isLocked() || G.isInside(x,y))
				if (G.capturesMouse())
					return G;
		}
		return null;
	}

/**
 * Finds named actor on this stage.
 * Returns null if named actor doesn't exist.
 *
 * @param name The name of the field to check.
 *
 * @return The actor with the given name (or null).
 */
	public Actor findActor (String name)
	{
		return findActor(name,-1);
	}

/**
 * Finds actor with given name and id on this stage.
 * Returns null if no such actor exists.
 * Same as findActor(name), except that only an actor
 * with the given id matches (an id of -1 matches any).
 *
 * @param name The name of the field to check.
 * @param id The ID of the actor to check.
 *
 * @return The matching actor (or null).
 */
	public Actor findActor (String name, int id)
	{
		Actor G;
		for (int i = actors.size()-1; i >= 0; i--)
		{
			G = (Actor) actors.elementAt(i);
			// Scanned from the front, so with duplicate names the front-most match is returned.
			if (G.getName().equals(name))
				if (id == -1 || G.getID() == id)
					return G;
		}
		return null;
	}

/**
 * Sets size of stage.
 * The initial size for a stage is 50 x 50.
 *
 * @param width The expected stage width.
 * @param height The expected stage height.
 */
	public void setStageSize (int width, int height)
	{
		stageWidth = width;
		stageHeight = height;
		// createImage() can return null when the canvas is not yet displayable. The stage then
		// stays undrawn until this is called again.
		screen = createImage(stageWidth,stageHeight);
		if (screen != null)
		{
			Graphics g = screen.getGraphics();
			g.setColor(Color.black);
			g.fillRect(0,0,stageWidth,stageHeight);
		}
		// The superclass setter is used because this class's setSize() ignores its arguments.
		super.setSize(stageWidth,stageHeight);
	}

/**
 * Replacement hook called by the graphic framework on
 * the start of AWT-based specified resize events.
 * For this version, setStageSize(int,int) must be
 * used instead.
 *
 * @param width The expected width.
 * @param height The expected height.
 */
	public void setSize (int width, int height) {}

/**
 * Creates an off-screen image, reporting a failure on the console.
 */
	public Image createImage (int width, int height)
	{
		Image F = super.createImage(width,height);
		if (F == null)
			System.out.println("createImage() failed. Container may not be visible.");
		return F;
	}

/**
 * Like redraw, but guaranteed to execute.
 * Screen is invalidated then redrawn.
 */
	public void redrawAll()
	{
		// Covers the whole stage, so redraw() repaints everything even if no actor reported an
		// invalid area.
		invalidRect = new Rectangle(0,0,stageWidth,stageHeight);
		redraw();
	}

	private boolean drawing = false;

/**
 * Returns true if currently in redraw().
 *
 * @return true if actors are animating.
 */
	public boolean isDrawing ()
	{
		return drawing;
	}

/**
 * Redraws the invalidated area of all actors and the cursor hilite,
 * then syncs the actors.
 */
	public synchronized void redraw()
	{
		// An early return skips the whole cycle, including every actor's sync().
		if (timedOut || screen == null)
			return;
		drawing = true;
		Rectangle rect;
		// set up invalidation rectangle
		for (int i = 0; i < actors.size(); i++)
		{
			// All invalid areas are merged into one rectangle. For example, (0,0,10,10) and
			// (20,5,10,10) give (0,0,30,15).
			rect = ((Actor) actors.elementAt(i)).getInvalid();
			if (rect != null)
			{
				if (invalidRect == null)
					invalidRect = rect;
				else
					invalidRect = invalidRect.union(rect);
			}
		}
		if (cursorHilite != null)
		{
			rect = cursorHilite.getInvalid();
			if (rect != null)
			{
				if (invalidRect == null)
					invalidRect = rect;
				else
					invalidRect = invalidRect.union(rect);
			}
		}
		if (invalidRect != null)
		{
			// draw
			Graphics offScreen = screen.getGraphics();
			// Both the buffer and the window are clipped to the merged area. Every actor still
			// gets draw(), so each must test the clip rectangle itself.
			offScreen.clipRect(invalidRect.x,invalidRect.y,
				invalidRect.width,invalidRect.height);
			// Clear to the stage colour first, so a moved or hidden actor leaves no trace.
			offScreen.setColor(Color.black);
			offScreen.fillRect(invalidRect.x,invalidRect.y,invalidRect.width,invalidRect.height);
			for (int i = 0; i < actors.size(); i++)
				((Actor) actors.elementAt(i)).draw(offScreen,invalidRect);
			if (cursorHilite != null)
				cursorHilite.draw(offScreen);
			offScreen.dispose();
			// Null while the canvas is not displayed. The buffer is still updated.
			Graphics g = getGraphics();
			if (g != null)
			{
				g.clipRect(invalidRect.x,invalidRect.y,
					invalidRect.width,invalidRect.height);
				g.drawImage(screen,0,0,this);
				g.dispose();
			}
		}
		// Cleared every cycle. sync() then runs on every actor whether or not anything was drawn.
		invalidRect = null;
		// final options
		for (int i = 0; i < actors.size(); i++)
			((Actor) actors.elementAt(i)).sync();
		drawing = false;
	}

/**
 * Displays a status message to an Applet.
 *
 * @param status The status message to display.
 */
	public void showStatus (String status)
	{
		Component parent = getParent();
		if (parent instanceof Applet)
			((Applet) parent).showStatus(status);
	}

/**
 * Pauses the current thread.
 *
 * @param delay Milliseconds to pause.
 *
 * @return true if pause completed successfully.
 */
	public boolean pause (int delay)
	{
		try
		{
			// Thread.sleep() rejects a negative delay, which is why run() passes 10 instead of a
			// negative remainder.
			Thread.sleep(delay);
			return true;
		}
		catch (InterruptedException e) {return false;}
	}

/**
 * Get a sound from applet's document base
 * directory for this object.
 * The resulting object can be used as follows:
 * <ul>
 *     <li>getSound(name).play() -- play once and terminate</li>
 *     <li>getSound(name).loop() -- play continuously</li>
 *     <li>getSound(name).stop() -- stops loop sound</li>
 * </ul>
 *
 * @param name Name of the sound file.
 *
 * @return Sound to play.
 */
	public AudioClip getSound (String name)
	{
		AudioClip clip = null;
		Component parent = getParent();
		if (parent instanceof Applet)
		{
			Applet A = (Applet) parent;
			// Only a direct Applet parent is used here; the applet given to setApplet() is not
			// consulted.
			clip = A.getAudioClip(A.getDocumentBase(),name);
		}
		return clip;
	}

/**
 * Posts a message to the first actor with the given name.
 *
 * @param name Name of the actor to receive message.
 * @param aString The string containing the message.
 */
	public void postMessage (String name, String aString)
	{
		postMessage(name,aString,null);
	}

/**
 * Posts a message to the first actor with the given name.
 *
 * @param name Name of the actor to receive message.
 * @param aString The string containing the message.
 * @param info An optional data object.
 */
	public void postMessage (String name, String aString, Object info)
	{
		Actor G = findActor(name);
		if (G != null)
			G.postMessage(aString,info);
	}

/**
 * Posts a message to the actor with the given name and id.
 *
 * @param name Name of the actor to receive message.
 * @param id The actor ID number.
 * @param aString The string containing the message.
 */
	public void postMessage (String name, int id, String aString)
	{
		postMessage(name,id,aString,null);
	}

/**
 * Posts a message to the actor with the given name and id.
 *
 * @param name Name of the actor to receive message.
 * @param id The actor ID number.
 * @param aString The string containing the message.
 * @param info An optional data object.
 */
	public void postMessage (String name, int id, String aString, Object info)
	{
		Actor G = findActor(name,id);
		if (G != null)
			G.postMessage(aString,info);
	}

/**
 * Sends a message to the first actor with the given name.
 *
 * @param name Name of the actor to receive message.
 * @param aString The string containing the message.
 */
	public Object sendMessage (String name, String aString)
	{
		return sendMessage(name,aString,null);
	}

/**
 * Sends a message to the first actor with the given name.
 *
 * @param name Name of the actor to receive message.
 * @param str The string containing the message.
 * @param obj An optional data object.
 */
	public Object sendMessage (String name, String str, Object obj)
	{
		Object ret = null;
		Actor G = findActor(name);
		if (G != null)
			ret = G.sendMessage(str,obj);
		return ret;
	}

/**
 * Sends a message to the field with the given name and id.
 *
 * @param name Name of the field to receive message.
 * @param id The field ID number.
 * @param aString The string containing the message.
 */
	public Object sendMessage (String name, int id, String aString)
	{
		return sendMessage(name,id,aString,null);
	}

/**
 * Sends a message to the field with the given name and id.
 *
 * @param name Name of the object to receive message.
 * @param id The field ID number.
 * @param str The string containing the message.
 * @param obj An optional data object.
 */
	public Object sendMessage (String name, int id, String str, Object obj)
	{
		Object ret = null;
		Actor G = findActor(name,id);
		if (G != null)
			ret = G.sendMessage(str,obj);
		return ret;
	}

/*
 * Puts data into hashtable with given name.
 * 
 * @param name Name of the data.
 * @param obj The data itself.
 */
	public void putData (String name, Object obj)
	{
		data.put(name,obj);
	}

/**
 * Verifies if data exists with given name.
 * 
 * @param name The name for the data.
 *
 * @return true if the data exists.
 */
	public boolean isData (String name)
	{
		return data.containsKey(name);
	}

 /**
  * Returns the data associated with the given name.
  *
  * @param name The data to get.
  *
  * @return The reference to the data.
  */
	public Object getData (String name)
	{
		// Hashtable throws NullPointerException for a null name, and putData() throws it for a
		// null value as well.
		return data.containsKey(name) ? data.get(name) : null;
	}

/**
 * Removes the data associated with the given name from the database.
 */
	public void removeData (String name)
	{
		if (data.containsKey(name))
			data.remove(name);
	}

/**
 * Called every time through the run function loop.
 * Nothing happens here if this isn't overridden.
 */
	public void stageHook () {}

/**
 * Hook for handling a message sent to the Stage.
 * Nothing happens here if this isn't overridden.
 */
	public void processMessage (String aString, Object info) {}
}
