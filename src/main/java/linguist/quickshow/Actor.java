/*
 * Defines a scene object that belongs to a Stage. It holds one or more views, each an image with
 * its own rectangle and brightness; one view is current, and that is the one drawn, moved and
 * hit-tested. init links the actor to its stage, lets getManifest queue messages, registers with
 * the stage and then starts the actor's own thread on run(). Moves and view switches grow an
 * invalid rectangle that draw clears, and they also notify move listeners and shift trackers by
 * the same offset. Messages reach handleMessage either at once through sendMessage or later on a
 * Message or Timer thread.
 */
package linguist.quickshow;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;
import java.io.Serializable;
import java.util.Vector;

/**
 * Each initialized actor runs its own thread through run(). Subclasses give behavior by overriding
 * run, handleMessage, getManifest and onActorMove.
 */
public class Actor implements Runnable, Serializable
{
	// --------------------------------------------------------------------------------
	// --- Private/protected vars needed
	// --------------------------------------------------------------------------------

	private boolean ready=false;
	/**
	 * The index into views is the view number. After init or setViews, currentView points at an
	 * element of this array.
	 */
	private View views[];
	private View currentView;
	private int currentViewNo;
	/**
	 * idGiven stays true unless the name-and-option init, which takes no id, clears it.
	 */
	private boolean idGiven=true, hasImage=false;
	private Vector messages, moveListeners, trackers;
	/**
	 * A value of -1 means the image is drawn at its natural size along that axis.
	 */
	private int scaledWidth=-1, scaledHeight=-1;

	private String name="<noname>";
	private int id;
	/**
	 * Dirty region: the union of every rectangle passed to setInvalid since the last draw. Null
	 * means nothing is pending.
	 */
	private Rectangle invalid;
	/**
	 * ready controls both drawing and the delivery of posted messages. status turns on the
	 * "Loading" text in the status line during loadImage.
	 */
	private boolean locked=false, visible=false, status=false;
	private Thread myThread;
	private ActorDraw actorDraw;
	private ActorSync actorSync;

	// The stage this actor belongs to
	protected Stage stage;

	/**
	 * Leaves stage, views and thread unset until an init overload is called.
	 */
	public Actor()
	{
		super();
	}
	public Actor(Stage stage,String name,String option)
	{
		init(stage,name,option);
	}
	public Actor(Stage stage)
	{
		init(stage);
	}
	public Actor(Stage stage,String name)
	{
		init(stage, name);
	}
	public Actor(Stage stage,String name,int id)
	{
		init(stage, name, id);
	}
	public Actor(Stage stage,String name,int id,String option)
	{
		init(stage, name, id, option);
	}

	public Stage getStage()
	{
		return stage;
	}
	public String getName()
	{
		return name;
	}
	public int getID()
	{
		return id;
	}
	public int getScaledWidth()
	{
		return scaledWidth;
	}
	public int getScaledHeight()
	{
		return scaledHeight;
	}
	public boolean getLocked()
	{
		return locked;
	}
	public boolean getVisible()
	{
		return visible;
	}
	public boolean getReady()
	{
		return ready;
	}
	public Rectangle getInvalid()
	{
		return invalid;
	}
	public void setName(String name)
	{
		this.name=name;
	}
	public void setID(int id)
	{
		this.id=id;
	}
	public void setScaledWidth(int w)
	{
		scaledWidth = w;
	}
	public void setScaledHeight(int h)
	{
		scaledHeight = h;
	}
	public void setLocked(boolean locked)
	{
		this.locked=locked;
	}
	public void setVisible(boolean visible)
	{
		this.visible=visible;
	}
	public void setReady(boolean ready)
	{
		this.ready=ready;
	}
	public void setReady()
	{
		this.ready=true;
	}
	public void setStatus(boolean status)
	{
		this.status=status;
	}
	public void setHasImage()
	{
		this.hasImage=true;
	}
	/**
	 * Grows the dirty region rather than replacing it. For example, (0,0,10,10) joined with
	 * (20,0,5,5) gives (0,0,25,10). A null argument is ignored.
	 */
	public void setInvalid(Rectangle rect)
	{
		if ( rect != null )
		{
			if ( invalid == null )
				invalid = rect;
			else
				invalid = invalid.union(rect);
		}
	}
	public void invalidate()
	{
		setInvalid(getRect());
	}
	public int getViews()
	{
		return views.length;
	}
	public Image getImage()
	{
		return currentView.image;
	}
	public Image getImage(int viewNo)
	{
		return views[viewNo].image;
	}
	public int getLeft()
	{
		return currentView.rect.x;
	}
	public int getTop()
	{
		return currentView.rect.y;
	}
	public int getWidth()
	{
		return currentView.rect.width;
	}
	public int getHeight()
	{
		return currentView.rect.height;
	}
	/**
	 * Returns the inclusive edge: with x=10 and width=5 the result is 14, not 15. getBottom works
	 * the same way.
	 */
	public int getRight()
	{
		return currentView.rect.x+currentView.rect.width-1;
	}
	public int getBottom()
	{
		return currentView.rect.y+currentView.rect.height-1;
	}
	/**
	 * Returns the live rectangle, not a copy. Changing it moves or resizes the view without
	 * invalidating anything or notifying listeners.
	 */
	public Rectangle getRect()
	{
		return currentView.rect;
	}
	public Point getPosition()
	{
		return new Point(currentView.rect.x,currentView.rect.y);
	}
	public Dimension getSize()
	{
		return new Dimension(currentView.rect.width,currentView.rect.height);
	}
	public boolean isVisible()
	{
		return visible;
	}
	public boolean isLocked()
	{
		return locked;
	}
	public boolean isReady()
	{
		return ready;
	}
	public boolean hasID()
	{
		return idGiven;
	}
	public InputEvent getLastInputEvent()
	{
		return stage.getLastInputEvent();
	}
	public int getModifiers()
	{
		return getLastInputEvent().getModifiers();
	}
	/**
	 * Tests one bit of the modifiers on the stage's last input event. The other key and button
	 * checks below follow the same pattern.
	 */
	public boolean shiftKeyPressed()
	{
		if ( (getModifiers()&InputEvent.SHIFT_MASK) == 0 )
			return false;
		else
			return true;
	}
	public boolean controlKeyPressed()
	{
		if ( (getModifiers()&InputEvent.CTRL_MASK) == 0 )
			return false;
		else
			return true;
	}
	public boolean altKeyPressed()
	{
		if ( (getModifiers()&InputEvent.ALT_MASK) == 0 )
			return false;
		else
			return true;
	}
	/**
	 * BUTTON3_MASK marks the right mouse button.
	 */
	public boolean rightButton()
	{
		if ( (getModifiers()&InputEvent.BUTTON3_MASK) == 0 )
			return false;
		else
			return true;
	}
	// Convenience methods
	public Actor findActor(String name)
	{
		return stage.findActor(name);
	}
	public Actor findActor(String name,int id)
	{
		return stage.findActor(name,id);
	}
	public void remove()
	{
		stage.removeActor(this);
	}
	public void toFront()
	{
		stage.toFront(this);
	}
	public void toBack()
	{
		stage.toBack(this);
	}
	public void updateCursorEvents()
	{
		stage.updateCursorEvents();
	}
	public int getCursorX()
	{
		return stage.getCursorX();
	}
	public int getCursorY()
	{
		return stage.getCursorY();
	}
	public AudioClip getSound(String fileName)
	{
		return stage.getSound(fileName);
	}
	/**
	 * A null clip, such as one the stage could not supply, is ignored.
	 */
	public void play(AudioClip clip)
	{
		if ( clip != null )
			clip.play();
	}
	public void showStatus(String str)
	{
		stage.showStatus(str);
	}
	/**
	 * Stores the value through the stage rather than on this actor. For data kept per actor, see
	 * setData.
	 */
	public void putData(String key, Object data)
	{
		stage.putData(key, data);
	}
	public boolean isData(String key)
	{
		return stage.isData(key);
	}
	public Object getData(String key)
	{
		return stage.getData(key);
	}
	public void removeData(String key)
	{
		stage.removeData(key);
	}
	/**
	 * Affects only the current view; the other views keep their own brightness.
	 */
	public void setBrightness(int br)
	{
		currentView.setBrightness(br);
	}
	public int getBrightness()
	{
		return currentView.brightness;
	}

	/**
	 * One frame of the actor: an image, the rectangle where it is drawn, and a brightness
	 * percentage. originalImage is kept so that filtering always starts from the unfiltered
	 * pixels.
	 */
	class View
	{
		View()
		{
			image=null;
			brightness=100;
			rect=new Rectangle();
			filter=null;
		}
		Image image=null,originalImage=null;
		Rectangle rect;
		int brightness;
		BrightnessFilter filter;

		/**
		 * A null image leaves the view unchanged. The size comes from the image itself, so callers
		 * wait with a MediaTracker first, because an image that is not yet loaded reports -1.
		 * Brightness is reset to 100 for the new image.
		 */
		void setImage(Image image,int x,int y)
		{
			if ( image == null)
				return;
			this.image = image;
			originalImage = image;
			brightness = 100;
			rect.x = x;
			rect.y = y;
			rect.width = image.getWidth(stage);
			rect.height = image.getHeight(stage);
		}
		/**
		 * At 100 the view drops back to the unfiltered original. Any other value builds a new
		 * filtered image from originalImage, so repeated calls do not compound: 50 followed by 50
		 * gives 50%, not 25%.
		 */
		void setBrightness(int br)
		{
			brightness=br;
			if ( image != null )
			{
				if ( brightness == 100 )
				{
					filter = null;
					image = originalImage;
				}
				else
				{
					filter = new BrightnessFilter(Actor.this,brightness);
					ImageProducer prod = originalImage.getSource();
					ImageProducer filteredImageProducer =
						new FilteredImageSource(prod,filter);
					image = stage.getToolkit().createImage(filteredImageProducer);

					// Blocks until the filtered image is produced. An interruption simply ends the
					// wait.
					MediaTracker tracker = new MediaTracker(stage);

					tracker.addImage(image, 1);
					try
					{
						tracker.waitForAll();
					}
					catch(InterruptedException e)
					{
					}
				}
				// Marks the actor's current view rectangle dirty and asks the stage to repaint.
				invalidate();
				stage.redraw();
			}
		}
		void moveTo(int x,int y)
		{
			rect.x = x;
			rect.y = y;
		}
	}
	/**
	 * Scales the HSB brightness of every pixel by br/100 while leaving hue and saturation
	 * unchanged.
	 */
	static class BrightnessFilter extends RGBImageFilter
	{
		/**
		 * hsb is passed back into RGBtoHSB, which fills and returns the same array, so no new
		 * array is made per pixel.
		 */
		float scale,hsb[];

		private Actor owner;
		BrightnessFilter(Actor owner,int br)
		{
			this.owner = owner;
			hsb = new float[3];
			// Filter every pixel rather than the color model
			canFilterIndexColorModel = false;
			scale = br/100.0f;
		}
		/**
		 * Example with br=150: a pixel of value 0.8 becomes 1.2 and is clamped to 1. With br=50, a
		 * value of 0.8 becomes 0.4.
		 */
		public int filterRGB(int x,int y,int rgb)
		{
			Color color = new Color(rgb);
			hsb = Color.RGBtoHSB(color.getRed(),
								 color.getGreen(),
								 color.getBlue(),
								 hsb);
			hsb[2] *= scale;
			hsb[2] = Math.max(0,Math.min(1,hsb[2]));
			return Color.HSBtoRGB(hsb[0],hsb[1],hsb[2]);
		}
	}
			// Delivers a message on its own thread once the target actor is ready
			static class Message extends Thread
			{
				public Actor actor;
				public String message;
				public Object data;
				private Actor owner;
				/**
				 * The thread starts only when a target is given. Messages created by manifest have
				 * no target, so they are stored but never started.
				 */
				Message(Actor owner,Actor actor,String message,Object data)
				{
					this.owner = owner;
					this.actor=actor;
					this.message=message;
					this.data=data;
					if ( this.actor != null )
						start();
				}
				/**
				 * Polls every 10 ms until the target is ready, then calls handleMessage on this
				 * message thread, not on the target's own thread.
				 */
				public void run()
				{
					while(!actor.isReady())
					{
						try{Thread.sleep(10);}
						catch(InterruptedException e){}
					}
					actor.handleMessage(message,data);
				}
			}
			/**
			 * One-shot delayed message. It sleeps for the given number of milliseconds, then calls
			 * the actor's handleMessage on the timer thread without waiting for ready.
			 */
			static class Timer extends Thread
			{
				Actor actor;
				/**
				 * The thread starts as soon as the Timer is constructed; the caller keeps no
				 * reference to it.
				 */
				Timer(Actor owner, Actor actor,int millis,String message,Object data)
				{
					this.owner = owner;
					this.actor=actor;
					this.duration=millis;
					this.message=message;
					this.data=data;
					start();
				}
				public void run()
				{
					try
					{
						Thread.sleep(duration);
					}
					catch(InterruptedException e)
					{
					}
					if ( !Thread.interrupted() )
						actor.handleMessage(message,data);
				}
				int duration;
				String message;
				Object data;
				private Actor owner;
			}

	// --------------------------------------------------------------------------------
	// --- Constructors and initialization
	// --------------------------------------------------------------------------------

	// Call one of these init() methods before calling Actor methods

	public void init(Stage stage,String name)
	{
		init(stage,name,0,null);
	}
	public void init(Stage stage,String name,int id)
	{
		init(stage,name,id,null);
	}
	public void init(Stage stage)
	{
		init(stage,"<noname>",0,null);
	}
	/**
	 * Only this overload clears idGiven, so hasID() returns false for actors created with a name
	 * and an option.
	 */
	public void init(Stage stage,String name,String option)
	{
		idGiven=false;
		init(stage,name,0,option);
	}

	public void init(Stage stage,String name,int id,String option)
	{
		// With a null stage nothing is set up, and later calls that need views or the stage will
		// fail.
		if ( stage == null )
		   return;
		this.stage=stage;
		this.name=name;
		this.id=id;
		visible=false;
		// Starts with a single empty view. setViews or loadImageSequence can replace it with more.
		views = new View[1];
		currentView = views[0] = new View();
		currentViewNo = 0;
		// These vectors must exist before getManifest, addActor or any move can run, because all
		// of them may use them.
		messages = new Vector();
		moveListeners = new Vector();
		trackers = new Vector();

		// Runs before registration, so messages queued by a subclass are already in messages when
		// the stage receives the actor.
		getManifest();
		stage.addActor(this,option); // Register with the stage

		// Start the actor's thread last
		myThread=new Thread(this,name);
		myThread.start();
	}
	/**
	 * Hook for subclasses, called once from init. Override it to call manifest for each message
	 * this actor declares.
	 */
	protected void getManifest()
	{
	}
	protected void manifest(String message)
	{
		manifest(message,null);
	}
	/**
	 * The message is created with a null target, so it is only recorded for whoever reads
	 * getMessages.
	 */
	protected void manifest(String message,Object data)
	{
		messages.addElement(new Message(this,null,message,data));
	}
	public Vector getMessages()
	{
		return messages;
	}

	public void setTimer(int millis,String message)
	{
		setTimer(millis,message,null);
	}
	/**
	 * The timer targets this actor itself; to delay a message to another actor, that actor must
	 * set its own timer.
	 */
	public void setTimer(int millis,String message,Object data)
	{
		new Timer(this,this,millis,message,data);
	}
	// Override this method in subclasses
	public void run()
	{
	}
	/**
	 * Interrupts the actor's thread. A run loop that uses pause sees the flag and can end.
	 */
	public void stop()
	{
		myThread.interrupt();
	}

	/**
	 * Changes only the current view and does not invalidate, so the caller must redraw.
	 */
	public void setSize(int w, int h)
	{
		currentView.rect.width = w;
		currentView.rect.height = h;
	}
	public void setRect(int x, int y, int w, int h)
	{
		currentView.rect.x = x;
		currentView.rect.y = y;
		currentView.rect.width = w;
		currentView.rect.height = h;
	}

	// Specify how many views you want to maintain
	public synchronized void setViews(int n)
	{
		// Replaces every view, discarding loaded images, and makes view 0 current.
		views = new View[n];

		for(int i=0;i<n;i++)
			views[i] = new View();
		currentView = views[0];
	}
	// Get and set the currently active view
	public int getCurrentView()
	{
		return currentViewNo;
	}
	// Used with moveTo() and moveBy()
	public void setCurrentView(int viewNo)
	{
		// Copied before switching so that the dirty region covers both the old and the new view
		// rectangles.
		Rectangle old = rect(currentView.rect);

		// A view number past the end falls back to view 0 instead of failing.
		if ( viewNo < views.length )
		{
			currentViewNo=viewNo;
			currentView=views[currentViewNo];
		}
		else
		{
			currentViewNo = 0;
			currentView=views[0];
		}
		// A hidden actor leaves no mark to repaint.
		if ( visible )
			setInvalid(old.union(currentView.rect));
	}
	public void loadImageSequence(String str,String startStr,String endStr,String end)
	{
		loadImageSequence(str,startStr,endStr,end,0,0);
	}
	public void loadImageSequence(String str,String startStr,String endStr,String end,int x,int y)
	{
		// Both bounds are parsed as decimal integers, so "07" parses as 7; the original strings
		// are still used for padding.
		int s=Integer.parseInt(startStr);
		int e=Integer.parseInt(endStr);
		String format;

		// Creates one view per number only while the actor has a single view. Otherwise it reuses
		// the existing views and loads one file into each of them.
		if ( getViews() <= 1 )
			setViews(e-s+1);
		for(int i=0;i<views.length;i++)
		{
			format=String.valueOf(s+i);
			// Zero-pad to the width of the end number
			if ( startStr.charAt(0) == '0' && startStr.length() == endStr.length() )
			{
				// Example with startStr "01", endStr "12" and i=0: format "1" becomes "000001",
				// and the last two characters give "01", so the file name is str+"01"+end.
				format = "00000" + format;
				format = format.substring(format.length()-endStr.length());
			}
			// Each load makes view i current, so when the loop ends the last view is current.
			loadImage(i,str+format+end,x,y);
		}
	}
	// Load an image into the current view
	public boolean loadImage(String fileName)
	{
		// Keeps the current view's position.
		return loadImage(fileName,currentView.rect.x,currentView.rect.y);
	}
	public boolean loadImage(int viewNo,String fileName,int x,int y)
	{
		// Switches the current view as a side effect. It returns false and loads nothing when
		// viewNo is out of range.
		if ( viewNo < views.length )
		{
			currentViewNo=viewNo;
			currentView=views[currentViewNo];
			return loadImage(fileName,x,y);
		}
		return false;
	}
	/**
	 * Returns true once the image is stored in the current view, and false only if no Image object
	 * was obtained.
	 */
	public boolean loadImage(String fileName,int x,int y)
	{
		Image image=null;

		if ( status )
			showStatus("Loading "+fileName);

		// Load from the applet's code base, or from a local file otherwise
		Applet applet = stage.getApplet();
		// In an applet the name is resolved against the applet's code base; otherwise it is
		// treated as a local file path.
		if ( applet != null )
	    	image = applet.getImage(applet.getCodeBase(),fileName);
		else
			image = Toolkit.getDefaultToolkit().getImage(fileName);
		if ( image == null )
			return false;
		// Waits for full loading so that View.setImage can read the real width and height.
		MediaTracker tracker = new MediaTracker(stage);

		tracker.addImage(image, 1);
		try
		{
			tracker.waitForAll();
		}
		catch(InterruptedException e)
		{
		}
        // The view takes the image's size and the given position, and the new area is marked
        // dirty.
        currentView.setImage(image,x,y);
		setInvalid(currentView.rect);
		hasImage=true;
		if ( status )
			showStatus("");
		return true;
	}
	// Load one image per view from raw image data
	public void loadImages(int x,int y,byte[][] buf)
	{
		// As with loadImageSequence, one view per buffer is created only when there is at most one
		// view.
		if ( getViews() <= 1 )
			setViews(buf.length);
		for(int ix=0;ix<buf.length;ix++)
		{
			// Each image goes into its own view. When the loop ends the last view stays current.
			currentViewNo=ix;
			currentView=views[currentViewNo];
			setImage(x,y,buf[currentViewNo]);
		}
		hasImage=true;
	}
	private void setImage(int x,int y,byte[] buf)
	{
		// The toolkit decodes the bytes as an image file; the wait makes its size known before it
		// is stored.
		Image image = stage.getToolkit().createImage(buf);
		MediaTracker tracker = new MediaTracker(stage);

		tracker.addImage(image, 1);
		try
		{
			tracker.waitForAll();
		}
		catch(InterruptedException e)
		{
		}
       	currentView.setImage(image,x,y);
	}
	public void setImage(byte[] buf)
	{
		setImage(currentView.rect.x,currentView.rect.y,buf);
	}
	public Image createImage(int w, int h)
	{
		return createImage(0,0,w,h);
	}
	/**
	 * Blank image made by the stage for drawing into. There is no MediaTracker wait here, unlike
	 * the loaders.
	 */
	public Image createImage(int x,int y, int w, int h)
	{
		Image image = stage.createImage(w, h);

        currentView.setImage(image,x,y);
		hasImage=true;
		return image;
	}
	public void moveAllBy(int dx, int dy)
	{
		// Offsets are relative to the current view, and every view is moved to that same point.
		moveAllTo(currentView.rect.x+dx,currentView.rect.y+dy);
	}
	public void moveAllTo(int x, int y)
	{
		moveAllTo(x,y,null);
	}
	private void moveAllTo(int x, int y, Actor trackerOfActor)
	{
		// The old position is saved so that listeners and trackers get the move offset.
		int oldx = currentView.rect.x, oldy = currentView.rect.y;
		Rectangle old = rect(currentView.rect);

		// Keeping all views at one point lets a later view switch show the new frame in the same
		// place.
		for(int i=0;i<views.length;i++)
			views[i].moveTo(x, y);
		setInvalid(old.union(currentView.rect));
		informListeners(oldx, oldy, x, y);
	}

	public void moveBy(int dx, int dy)
	{
		moveTo(currentView.rect.x+dx, currentView.rect.y+dy);
	}
	/**
	 * Moves one view only, with no invalidation and no listener or tracker notice.
	 */
	public void moveViewTo(int viewNo,int x, int y)
	{
		views[viewNo].moveTo(x, y);
	}
	/**
	 * Moves only the current view. The other views keep their positions until they are made
	 * current.
	 */
	public void moveTo(int x, int y)
	{
		int oldx = currentView.rect.x, oldy = currentView.rect.y;
		Rectangle old = rect(currentView.rect);

		currentView.moveTo(x, y);
		setInvalid(old.union(currentView.rect));
		informListeners(oldx, oldy, x, y);
	}
	/**
	 * Listeners receive the old position; trackers are shifted by the same delta through
	 * moveAllTo, which in turn notifies the tracker's own listeners and trackers.
	 */
	private void informListeners(int oldx, int oldy, int x, int y)
	{
		int size = moveListeners.size();
		int j;

		if ( size != 0 )
		{
			for(j=0; j<size; j++)
				((Actor)moveListeners.elementAt(j)).onActorMove(this, oldx, oldy);
		}
		size = trackers.size();
		if ( size != 0 )
		{
			Actor tracker;
			for(j=0; j<size; j++)
			{
				// Move each tracker by the same offset
				tracker = (Actor)trackers.elementAt(j);
				// Example: this actor moves from (10,10) to (15,12), so a tracker at (100,50)
				// moves to (105,52).
				tracker.moveAllTo(tracker.currentView.rect.x+x-oldx,
						 tracker.currentView.rect.y+y-oldy, this);
			}
		}
	}
	/**
	 * A copy, so that later changes to the view rectangle do not alter the saved old bounds.
	 */
	private Rectangle rect(Rectangle r)	// Create new rect
	{
		return new Rectangle(r.x,r.y,r.width,r.height);
	}
	// We just leave this overridable function for actors to use
	public void onActorMove(Actor movingActor,int oldx,int oldy)
	{
	}
	/**
	 * Registers on the named actor, not on this one. Nothing happens if no actor has that name.
	 */
	public void addMoveListener(String name, Actor moveListener)
	{
		Actor actor = findActor(name);
		if ( actor != null )
			actor.addMoveListener(moveListener);
	}
	public void addMoveListener(String name, int id, Actor moveListener)
	{
		Actor actor = findActor(name, id);
		if ( actor != null )
			actor.addMoveListener(moveListener);
	}
	// Listeners will receive onActorMove() events from actor
	public void addMoveListener(Actor moveListener)
	{
		moveListeners.addElement(moveListener);
	}
	public void removeMoveListener(String name, Actor moveListener)
	{
		Actor actor = findActor(name);
		if ( actor != null )
			actor.removeMoveListener(moveListener);
	}
	public void removeMoveListener(String name, int id, Actor moveListener)
	{
		Actor actor = findActor(name, id);
		if ( actor != null )
			actor.removeMoveListener(moveListener);
	}
	public void removeMoveListener(Actor moveListener)
	{
		moveListeners.removeElement(moveListener);
	}
	/**
	 * Attaches the tracker to the named actor, so it follows that actor's moves.
	 */
	public void addTracker(String name, Actor tracker)
	{
		Actor actor = findActor(name);
		if ( actor != null )
			actor.addTracker(tracker);
	}
	public void addTracker(String name, int id, Actor tracker)
	{
		Actor actor = findActor(name, id);
		if ( actor != null )
			actor.addTracker(tracker);
	}
	// Tracker will move whenever actor moves or is moved to the same extent
	// (i.e., it tracks "inadvertently" - like a shadow - its actor footprint)
	public void addTracker(Actor tracker)
	{
		trackers.addElement(tracker);
	}
	public void removeTracker(String name, int id, Actor tracker)
	{
		Actor actor = findActor(name, id);
		if ( actor != null )
			actor.removeTracker(tracker);
	}
	public void removeTracker(String name, Actor tracker)
	{
		Actor actor = findActor(name);
		if ( actor != null )
			actor.removeTracker(tracker);
	}
	public void removeTracker(Actor tracker)
	{
		trackers.removeElement(tracker);
	}
	public void setVisible(String name,int id, boolean visibility)
	{
		Actor actor = findActor(name, id);
		actor.setVisible(visibility);
	}
	public void setVisible(String name, boolean visibility)
	{
		Actor actor = findActor(name);
		actor.setVisible(visibility);
	}
	/**
	 * Invalidates in both cases so that the stage repaints the area, whether the actor appears or
	 * disappears.
	 */
	public void show()
	{
		setVisible(true);
		setInvalid(currentView.rect);
	}
	public void hide()
	{
		setVisible(false);
		setInvalid(currentView.rect);
	}
	public void redraw()
	{
		// Guards calls made before init has created views.
		if ( currentView == null  || currentView.rect == null)
			return;
		setInvalid(currentView.rect);
		// With a non-zero refresh delay, the dirty region is only recorded and waits for the
		// stage's next repaint.
		if ( stage.getRefreshDelay() == 0 )
			stage.redraw();
	}
	public void lock()
	{
		locked=true;
	}
	public void unlock()
	{
		locked=false;
	}
	public void postMessage(String message)
	{
		postMessage(this,message,null);
	}
	public void postMessage(String message,Object data)
	{
		postMessage(this,message,data);
	}
	public void postMessage(String name,String message)
	{
		postMessage(name,message,null);
	}
	public void postMessage(String name,int id,String message) // To find actor
	{
		postMessage(name,id,message,null);
	}
	public void postMessage(String name,int id,String message,Object data)
	{
		Actor actor = findActor(name,id);
		if ( actor != null )
			postMessage(actor,message,data);
	}
	public void postMessage(String name,String message,Object data)
	{
		Actor actor = findActor(name);
		if ( actor != null )
			postMessage(actor,message,data);
	}
	/**
	 * Asynchronous: returns at once, and the target handles the message on a new thread once it is
	 * ready. A null actor creates a message that never starts.
	 */
	public void postMessage(Actor actor,String message,Object data)
	{
		new Message(this,actor,message,data);	// Delivered on its own thread
	}

	public Object sendMessage(String message)
	{
		return sendMessage(message, null);
	}
	/**
	 * Synchronous: runs this actor's handleMessage on the caller's thread and returns its result.
	 */
	public Object sendMessage(String message,Object data)
	{
		return handleMessage(message, data);
	}
	public Object sendMessage(String name,String message)
	{
		return sendMessage(name,message,null);
	}
	public Object sendMessage(String name,int id,String message) // To find actor
	{
		return sendMessage(name,id,message,null);
	}
	public Object sendMessage(String name,int id,String message,Object data)
	{
		Actor actor = findActor(name,id);
		if ( actor != null )
			return actor.sendMessage(message,data);
		return null;
	}
	public Object sendMessage(String name,String message,Object data)
	{
		Actor actor = findActor(name);
		if ( actor != null )
			return actor.sendMessage(message,data);
		return null;
	}
	/**
	 * Default reply is null. Subclasses override this to act on message strings.
	 */
	public Object handleMessage(String message,Object data)
	{
		return null;
	}

	/**
	 * Does nothing unless setSync has installed a handler.
	 */
	public void sync()
	{
		if ( actorSync != null )
			actorSync.sync(this);
	}
	// Called when the display is being redrawn
	public void draw(Graphics g, Rectangle bounds)
	{
		// Draws only the current view. Skipped when hidden, not ready, or outside the bounds being
		// repainted.
		if ( bounds == null )
			return;
		// Just draw visible range of current view
		if ( visible && ready && currentView.rect.intersects(bounds) )
		{
			// Use the custom drawer if set, otherwise draw the image
			if ( actorDraw != null )
		   		actorDraw.drawActor(this,g);
			else if ( currentView.image != null )
			{
				// When only one scaled size is set, the other axis uses the view's own size. For
				// example, scaledWidth=40 with a 20x30 view draws 40x30.
				if ( scaledWidth == -1 && scaledHeight == -1 )
					g.drawImage(currentView.image,currentView.rect.x, currentView.rect.y, stage);
				else
				{
					g.drawImage(currentView.image,currentView.rect.x, currentView.rect.y,
								(scaledWidth == -1) ? currentView.rect.width : scaledWidth,
								(scaledHeight == -1) ? currentView.rect.height : scaledHeight,
								stage);
				}
			}
		}
		// Clears the dirty region even when nothing was drawn, because the stage has now repainted
		// this area.
		invalid=null;
	}
	public static final int WIPE=0;
	public static final int LEFT=0, RIGHT=1, UP=2, DOWN=3;
	/**
	 * Only WIPE does anything. The resulting mask image replaces the current view's image in
	 * place.
	 */
	public void reveal(Actor newActor, int transitionID, int option)
	{
		// LEFT shares the value 0 with WIPE, so the option argument, not transitionID, carries the
		// direction.
		switch(transitionID)
		{
			case WIPE:
				Transition wipe = new Transition(this, newActor, transitionID, option);
				// The Transition built from both actors serves as the image source for the stage.
				// The result is waited for and then placed in the current view at its current
				// position.
				Image maskImage = stage.createImage(wipe);
				MediaTracker tracker = new MediaTracker(stage);

				tracker.addImage(maskImage, 1);
				try
				{
					tracker.waitForAll();
				}
				catch(InterruptedException e)
				{
				}
        		currentView.setImage(maskImage,currentView.rect.x,currentView.rect.y);
				invalidate();
				break;
		}
	}

	// Mouse listeners are stored on the actor
	private Vector listeners = new Vector();

	// public methods
	public void addMouseListener(ActorListener l)
	{
		// Removes every earlier copy first, so each listener is registered once and moves to the
		// end of the dispatch order.
		while ( listeners.removeElement(l) )
			;
		listeners.addElement(l);
	}

	public void removeMouseListener(ActorListener l)
	{
		listeners.removeElement(l);
	}

	public void setDraw(ActorDraw ad)
	{
		actorDraw=ad;
	}
	public void setSync(ActorSync as)
	{
		actorSync=as;
	}
	public boolean isInside(int x,int y)
	{
		if ( currentView == null )
			return false;
		// Hidden actors never report a hit. The test uses only the current view rectangle, not the
		// image pixels.
		if ( visible && currentView.rect.contains(x,y) )
			return true;
		else
			return false;
	}
	// Event dispatch: notify each listener of the event
	void mousePressed()
	{
		// Listeners are called in the order they were added, on the thread that called this
		// method.
		for(int i=0;i<listeners.size();i++)
			( (ActorListener)listeners.elementAt(i) ).mousePressed(this);
	}

	void mouseReleased()
	{
		for(int i=0;i<listeners.size();i++)
			( (ActorListener)listeners.elementAt(i) ).mouseReleased(this);
	}

	void mouseEntered()
	{
		for(int i=0;i<listeners.size();i++)
			( (ActorListener)listeners.elementAt(i) ).mouseEntered(this);
	}

	void mouseExited()
	{
		for(int i=0;i<listeners.size();i++)
			( (ActorListener)listeners.elementAt(i) ).mouseExited(this);
	}
	void mouseDragged()
	{
		for(int i=0;i<listeners.size();i++)
			( (ActorListener)listeners.elementAt(i) ).mouseDragged(this);
	}
	void mouseMoved()
	{
		for(int i=0;i<listeners.size();i++)
			( (ActorListener)listeners.elementAt(i) ).mouseMoved(this);
	}

	/**
	 * Defaults to true; exposed only through capturesMouse and setMouseCapture.
	 */
	private boolean capMouse=true;
	public boolean capturesMouse()
	{
		return capMouse;
	}
	public void setMouseCapture(boolean yesNo)
	{
		capMouse=yesNo;
	}
	/**
	 * An interrupt ends the sleep early and stays set on the thread, so a loop can end on it.
	 */
	public void pause(int millis)
	{
		try
		{
	    	Thread.sleep(millis);
		}
		catch(InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}
	private Object privateData;

	public void setData(Object data)
	{
		this.privateData=data;
	}

	public Object getData()
	{
		return privateData;
	}
	/**
	 * Turns a negative width or height into a positive one by moving the origin.
	 */
	public static Rectangle normalizeRect(int x,int y,int w, int h)
	{
		if ( w < 0 )
		{
			// Example: x=10, w=-4 gives x=5 and w=4, covering columns 5 to 8, one less than the
			// original x.
			x=x+w-1;
			w=-w;
		}
		if ( h < 0 )
		{
			y=y+h-1;
			h=-h;
		}
		return new Rectangle(x,y,w,h);
	}
}
