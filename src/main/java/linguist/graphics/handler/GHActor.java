package linguist.graphics.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Vector;

import linguist.graphics.runtime.GRErrors;
import linguist.graphics.value.GVPosition;
import linguist.graphics.value.GVSize;
import linguist.handler.LHEvent;
import linguist.handler.LHEventSource;
import linguist.handler.LHVariableHandler;
import linguist.quickshow.Actor;
import linguist.quickshow.ActorDraw;
import linguist.quickshow.ActorListener;
import linguist.quickshow.Stage;
import linguist.runtime.LRError;
import linguist.runtime.LRProgram;
import linguist.runtime.LRQueue;
import linguist.value.LVValue;

/**
 * Handler for an actor variable. Each element holds a GHActorData, and this handler receives the
 * actors' mouse and draw callbacks and turns them into program events.
 */
public class GHActor extends LHVariableHandler implements ActorListener, ActorDraw, LHEventSource {

    /**
     * State for one element. A callback index of 0 means no handler is registered, and the mouse
     * and draw methods skip the event.
     */
    class GHActorData implements Serializable {
        int actorIndex;
        Actor actor;
        Stage stage;    // Stage in which the actor was created
        boolean drawable = false;
        boolean entered = false;    // Set to true when the mouse enters the actor.
        int userValue;  // This value is available for use by LINGUIST programs

        LRProgram mouseEnterProgram, mouseExitProgram, mouseDownProgram, mouseUpProgram, mouseMoveProgram, mouseDragProgram, onDrawProgram;
        int mouseEnterCB, mouseExitCB, mouseDownCB, mouseUpCB, mouseMoveCB, mouseDragCB, onDrawCB;

        Object extraData;

    }

    /**
     * Recorded by setEvent when a mouse event is queued.
     */
    private int lastEvent = -1;     // Index of the actor in the last event
    protected String eventName = "";     // Name of the actor in the last event

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    // Returns a new data structure for an element of the variable.
    ///
    public Object newElement(Object obj) {
        // Every element starts with no actor, not drawable, not entered, and all callback indexes
        // 0.
        return new GHActorData();
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    // Create a new actor of the given size and position, without images.
    ///
    public void create(GHStage stage, GVSize size, GVPosition pos, boolean captureMouse) throws LRError {
        // With no filename or images and drawable false, this makes an empty actor of the given
        // size.
        create(stage, null, null, null, null, null, null, size, pos, false, captureMouse);
    }

    /**
     * Create a new actor or construct a copy of an existing actor. The display method is controlled by parameter values.
     *
     * @param stage    The stage on top of which the actor is defined; null to use the stage of the copied actor.
     * @param copy     The actor being copied; null when creating a new actor.
     * @param filename A filename value used when displaying a single image; null if not using a filename.
     * @param first    A value used as the index of the first element in a range of images;
     *                 null if not dealing with animation.
     * @param last     A value used as the index of the last element in a range of images;
     *                 null if not dealing with animation.
     * @param backdrop A value used as the name of the backdrop; null if no backdrop.
     * @param images   A vector containing a list of GHImage objects to be displayed; null if not defined.
     * @param size     The size of the actor as it appears on the stage.
     * @param pos      The top left position of the actor.
     * @param drawable Whether the actor is drawable; only used when filename and images are null.
     * @param mouse    Whether the actor should capture mouse and cursor events. If not, events will be forwarded
     *                 to the next layer.
     * @throws LRError if there is no stage, an image is missing or the filename has no template
     */
    public void create(GHStage stage, GHActor copy, LVValue filename, LVValue first, LVValue last,
                       LVValue backdrop, Vector images, GVSize size, GVPosition pos, boolean drawable,
                       boolean mouse) throws LRError {
        // The new actor belongs to the currently selected element of the variable.
        int index = getTheIndex();
        Actor actor, actor0 = null;

        Stage s;
        // A null stage needs a non-null copy, whose stage is then used.
        if (stage == null) s = copy.getStage();  // Stage of the copied actor
        else s = stage.getStage(); // Parameter stage declaration
        if (s == null) throw new LRError(GRErrors.noStage(getName()));

        GHActorData data = (GHActorData) getData(index);
        data.stage = s;

        // Create an actor on top of the given stage or on top of another actor (copying).
        actor = new Actor(s, getName() + "_" + index);
        // The copied actor tracks the new one.
        if (copy != null) copy.getActor().addTracker(actor); // Tell the other actor about the new one

        if (filename == null) {
            if (images != null) { // Display a vector of images
                // Every image's data is checked before anything is loaded, so one missing image
                // fails the whole creation.
                byte[][] array = new byte[images.size()][];
                for (int i = 0; i < array.length; i++) {
                    array[i] = ((GHImage) images.elementAt(i)).getData();
                    if (array[i] == null) throw new LRError(GRErrors.nullImage(name));
                }
                actor.loadImages(pos.getLeft(), pos.getTop(), array);

            } else {    // Initialize a drawable actor or an empty actor of specified size.
                // pos must be non-null in this branch; the tracking form without "from" gives no
                // size, and its actor stays 0 x 0. Only a drawable actor gets an image of this size;
                // otherwise just the bounds are set.
                int width = size == null ? 0 : size.getWidth(), height = size == null ? 0 : size.getHeight();
                if (drawable) actor.createImage(width, height);
                else actor.setSize(width, height);
                actor.moveTo(pos.getLeft(), pos.getTop());
                data.drawable = drawable;
            }

        } else { // filename != null. Load image(s) from a file.
            String file = filename.getStringValue();
            // A first value means an image sequence, and last must then be given as well.
            if (first != null) {

                // The count spans from the first '#' to the last one. For example, "frame###.png"
                // gives j = 5 and k = 8, so length is 3, head is "frame" and tail is ".png", and a
                // first value of "7" becomes "007".
                int length, j = file.indexOf("#");           // Where to start matching characters of the actual filename
                if (j == -1) throw new LRError(GRErrors.noTemplate(name));
                int k = file.lastIndexOf("#") + 1;          // Where to stop matching characters
                length = k - j;                             // Length of count in filename
                String head = file.substring(0, j);         // Fixed first part of filename
                String tail = file.substring(k);            // Fixed part of filename
                String from = first.getStringValue();
                String to = last.getStringValue();
                while (from.length() < length) from = "0" + from; // Pad first value to correct length
                while (to.length() < length) to = "0" + to;       // Pad last value to correct length
                actor.loadImageSequence(head, from, to, tail, pos.getLeft(), pos.getTop());
                // A sequence always starts on its first image.
                actor.setCurrentView(0);

            } else {
                actor.loadImage(file, pos.getLeft(), pos.getTop());
            }
            // Actors loaded from files are never drawable, so clear() rejects them.
            data.drawable = false;
        }

        actor.setReady();
        data.actorIndex = index;
        data.actor = actor;

        actor.setMouseCapture(mouse);

        // Links the actor back to this element's data, which is how the mouse and draw callbacks
        // find the element index.
        actor.setData(getData(index));

        // A given size overrides the scaled size of any loaded images.
        if (size != null) {
            actor.setScaledWidth(size.getWidth());
            actor.setScaledHeight(size.getHeight());
            actor.setSize(size.getWidth(), size.getHeight());
        }
    }

    /**
     * Only the currently selected element's actor is removed before the variable itself is
     * disposed.
     */
    public void dispose() throws LRError {
        // Remove the actor before disposing of the variable.

        GHActorData data = (GHActorData) getData();
        Actor actor = data.actor;
        if (actor != null) actor.remove();
        super.dispose();
    }

    /////////////////////////////////////////////////////////////////////////////
    public void setVisible(boolean visible) throws LRError {
        // An element with no actor is silently ignored.
        Actor actor = ((GHActorData) getData()).actor;
        if (actor == null) return;
        actor.setVisible(visible);
        actor.redraw();
    }

    /////////////////////////////////////////////////////////////////////////////
    public void show(LVValue view) throws LRError {
        GHActorData data = (GHActorData) getData();
        Actor actor = data.actor;
        if (actor == null) return;
        int v = view.getIntegerValue();
        // The view is moved only when it changes, and it keeps the actor's current left and top.
        if (v != actor.getCurrentView())
            actor.moveViewTo(v, getLeft(), getTop());
        actor.setCurrentView(v);
        actor.setVisible(true);
        actor.redraw();
    }

    //////////////////////////////////////////////////////////////////////////////
    public void hide() throws LRError {
        Actor actor = ((GHActorData) getData()).actor;
        if (actor == null) return;
        actor.setVisible(false);
        actor.redraw();
    }

    //////////////////////////////////////////////////////////////////////////////
    public void clear(LVValue r, LVValue g, LVValue b) throws LRError {
        // Only actors created as drawable have an image to paint on.
        if (!((GHActorData) getData()).drawable)
            throw new LRError(GRErrors.notDrawable(name));
        Actor actor = ((GHActorData) getData()).actor;
        Graphics gr = actor.getImage().getGraphics();
        // A null red value paints black; otherwise green and blue must also be given.
        gr.setColor(r == null ? Color.black : new Color(r.getIntegerValue(), g.getIntegerValue(), b.getIntegerValue()));
        gr.fillRect(0, 0, actor.getWidth(), actor.getHeight());
        // The Graphics is released here, and invalidate makes the actor repaint with the new
        // pixels.
        gr.dispose();
        actor.invalidate();
    }

    //////////////////////////////////////////////////////////////////////////////
    public void setImage(LVValue filename) throws LRError {
        Actor actor = ((GHActorData) getData()).actor;
        actor.loadImage(filename.getStringValue());
    }

    //////////////////////////////////////////////////////////////////////////////
    public void setImage(GHImage image) throws LRError {
        Actor actor = ((GHActorData) getData()).actor;
        actor.setImage(image.getData());
    }

    //////////////////////////////////////////////////////////////////////////////
    public void lock() throws LRError {
        Actor actor = ((GHActorData) getData()).actor;
        actor.lock();
    }

    //////////////////////////////////////////////////////////////////////////////
    public void unlock() throws LRError {
        Actor actor = ((GHActorData) getData()).actor;
        actor.unlock();
    }

    //////////////////////////////////////////////////////////////////////////////
    public void update() throws LRError {
        // Update the cursor events of the actor's stage now.
        getStage().updateCursorEvents();
    }

    /////////////////////////////////////////////////////////////////////////////
    public void setEvent(int index) {
        lastEvent = index;
    }

    //////////////////////////////////////////////////////////////////////////////
    public void setEventName(LVValue name) throws LRError {
        // Renames the actor. The mouse and draw callbacks copy that name into eventName, so the
        // new name appears in later events.
        Actor actor = ((GHActorData) getData()).actor;
        if (actor == null) return;
        actor.setName(name.getStringValue());
    }

    //////////////////////////////////////////////////////////////////////////////
    public String getEventName() throws LRError {
        // Returns the name of the actor in the most recent event, not of the currently selected
        // element.
        return eventName;
    }

    //////////////////////////////////////////////////////////////////////////////
    // Select the index recorded in the event currently taken from the queue.
    public void findEvent() throws LRError {
        // The queued data must be the LHEvent built by a mouse callback. Its index reselects the
        // element that raised the event.
        setTheIndex(((LHEvent) program.getQueueData()).getIndex());
    }

    //////////////////////////////////////////////////////////////////////////////
    public void moveTo(GVPosition pos) throws LRError {
        ((GHActorData) getData()).actor.moveTo(pos.getLeft(), pos.getTop());
    }

    //////////////////////////////////////////////////////////////////////////////
    public void moveBy(GVSize delta) throws LRError {
        ((GHActorData) getData()).actor.moveBy(delta.getWidth(), delta.getHeight());
    }

    //////////////////////////////////////////////////////////////////////////////
    public void moveLeft(LVValue val) throws LRError {
        ((GHActorData) getData()).actor.moveBy(-val.getIntegerValue(), 0);
    }

    //////////////////////////////////////////////////////////////////////////////
    public void moveRight(LVValue val) throws LRError {
        ((GHActorData) getData()).actor.moveBy(val.getIntegerValue(), 0);
    }

    //////////////////////////////////////////////////////////////////////////////
    public void moveUp(LVValue val) throws LRError {
        ((GHActorData) getData()).actor.moveBy(0, -val.getIntegerValue());
    }

    //////////////////////////////////////////////////////////////////////////////
    public void moveDown(LVValue val) throws LRError {
        ((GHActorData) getData()).actor.moveBy(0, val.getIntegerValue());
    }


    //////////////////////////////////////////////////////////////////////////////
    public Actor getActor() throws LRError {
        // Throws rather than returning null, so callers can use the result directly.
        Actor actor = ((GHActorData) getData()).actor;
        if (actor == null) throw new LRError(GRErrors.nullActor(getName(), getTheIndex()));
        return actor;
    }

    //////////////////////////////////////////////////////////////////////////////
    public Actor getActor(int index) throws LRError {
        Actor actor = ((GHActorData) getData(index)).actor;
        if (actor == null) throw new LRError(GRErrors.nullActor(getName(), index));
        return actor;
    }

    //////////////////////////////////////////////////////////////////////////////
    public void setActor(int index, Actor actor) throws LRError {
        ((GHActorData) getData(index)).actor = actor;
    }

    //////////////////////////////////////////////////////////////////////////////
    public Stage getStage() throws LRError {
        return ((GHActorData) getData()).stage;
    }

    //////////////////////////////////////////////////////////////////////////////
    public int getCurrentView() throws LRError {
        return ((GHActorData) getData()).actor.getCurrentView();
    }

    //////////////////////////////////////////////////////////////////////////////
    public void setSize(GVSize size) throws LRError {
        resize(getActor(), size.getWidth(), size.getHeight());
    }

    //////////////////////////////////////////////////////////////////////////////
    public void setWidth(LVValue value) throws LRError {
        Actor actor = getActor();
        // Only the width changes; the current height is kept.
        resize(actor, value.getIntegerValue(), actor.getHeight());
    }

    //////////////////////////////////////////////////////////////////////////////
    public void setHeight(LVValue value) throws LRError {
        Actor actor = getActor();
        resize(actor, actor.getWidth(), value.getIntegerValue());
    }

    /**
     * Images are drawn at the scaled size, so it follows the new size. The old area is copied
     * first, because setSize changes the view's rectangle in place.
     */
    private void resize(Actor actor, int width, int height) {
        actor.setInvalid(new Rectangle(actor.getRect()));
        actor.setSize(width, height);
        actor.setScaledWidth(width);
        actor.setScaledHeight(height);
        actor.redraw();
    }

    //////////////////////////////////////////////////////////////////////////////
    public void setBrightness(LVValue value) throws LRError {
        getActor().setBrightness(value.getIntegerValue());
    }

    //////////////////////////////////////////////////////////////////////////////
    public void reveal(GHActor other, int x, int y) throws LRError {
        Actor me = getActor();
        Actor them = other.getActor();
        // Revealing needs both actors to be exactly the same size.
        if (me.getSize().equals(them.getSize()))
            me.reveal(them, x, y);
        else throw new LRError(GRErrors.sizeMismatch(getName(), other.getName()));
    }

    /////////////////////////////////////////////////////////////////////////////
    // MOUSE HANDLERS
    /////////////////////////////////////////////////////////////////////////////

    public void onMouseEnter(LRProgram prog, int index) throws LRError {
        GHActorData data = (GHActorData) getData();
        data.mouseEnterProgram = prog;
        data.mouseEnterCB = index;
        // The stored program and callback index are read by mouseEntered when the event arrives.
        data.actor.addMouseListener(this);
    }

    /////////////////////////////////////////////////////////////////////////////
    public void onMouseExit(LRProgram prog, int index) throws LRError {
        GHActorData data = (GHActorData) getData();
        // Read by mouseExited.
        data.mouseExitProgram = prog;
        data.mouseExitCB = index;
        data.actor.addMouseListener(this);
    }

    /////////////////////////////////////////////////////////////////////////////
    public void onMouseDown(LRProgram prog, int index) throws LRError {
        GHActorData data = (GHActorData) getData();
        // Read by mousePressed.
        data.mouseDownProgram = prog;
        data.mouseDownCB = index;
        data.actor.addMouseListener(this);
    }

    /////////////////////////////////////////////////////////////////////////////
    public void onMouseUp(LRProgram prog, int index) throws LRError {
        GHActorData data = (GHActorData) getData();
        // Read by mouseReleased.
        data.mouseUpProgram = prog;
        data.mouseUpCB = index;
        data.actor.addMouseListener(this);
    }

    /////////////////////////////////////////////////////////////////////////////
    public void onMouseMove(LRProgram prog, int index) throws LRError {
        GHActorData data = (GHActorData) getData();
        // Read by mouseMoved.
        data.mouseMoveProgram = prog;
        data.mouseMoveCB = index;
        data.actor.addMouseListener(this);
    }

    /////////////////////////////////////////////////////////////////////////////
    public void onMouseDrag(LRProgram prog, int index) throws LRError {
        GHActorData data = (GHActorData) getData();
        // Read by mouseDragged.
        data.mouseDragProgram = prog;
        data.mouseDragCB = index;
        data.actor.addMouseListener(this);
    }

    /////////////////////////////////////////////////////////////////////////////
    public void onDraw(int index) throws LRError {
        GHActorData data = (GHActorData) getData();
        data.onDrawCB = index;
        // The callback index is stored before the actor is checked.
        if (data.actor == null) throw new LRError(GRErrors.nullActor(getName(), getTheIndex()));
        else data.actor.setDraw(this);
    }

    /////////////////////////////////////////////////////////////////////////////
    public void mouseEntered(Actor actor) {
        // Actor names are per actor, so eventName always follows the most recent event.
        eventName = actor.getName();
        GHActorData data = (GHActorData) actor.getData();
        int index = data.actorIndex;
        // With no enter handler, the entered flag is left unset and other actors get no exit
        // check.
        if (data.mouseEnterCB == 0) return;
        // Send exit events to other entered actors that are no longer under the cursor.
        for (int i = 0; i < elements; i++)
            if (i != index) {
                try {
                    // Elements without an actor throw here, and the error is ignored so the scan
                    // continues.
                    Actor other = getActor(i);
                    if (((GHActorData) other.getData()).entered) {
                        Stage stage = other.getStage();
                        // An actor still flagged as entered but no longer under the cursor gets
                        // its exit handling now.
                        if (!other.isInside(stage.getCursorX(), stage.getCursorY())) mouseExited(other);
                    }
                } catch (LRError err) {
                }
            }
        // Marks the element as entered, so a later enter on another element can send it an exit.
        data.entered = true;
        // An exit sent above set eventName to the other actor, so it is set again here.
        eventName = actor.getName();
        setEvent(index);
        setInputEvent(actor.getLastInputEvent());
        // Enter, exit, down and up disable stage events before queuing, so that the handler's own
        // "enable events" comes after; move and drag do not disable them.
        data.stage.disableEvents();
        data.mouseEnterProgram.addQueue(data.mouseEnterCB, new LHEvent(this, actor.getLastInputEvent(), index));
    }

    /////////////////////////////////////////////////////////////////////////////
    public void mouseExited(Actor actor) {
        eventName = actor.getName();
        GHActorData data = (GHActorData) actor.getData();
        int index = data.actorIndex;
        if (data.mouseExitCB != 0) {
            setEvent(index);
            setInputEvent(actor.getLastInputEvent());
            data.stage.disableEvents();
            data.mouseExitProgram.addQueue(data.mouseExitCB, new LHEvent(this, actor.getLastInputEvent(), index));
        }
        // Cleared even when no exit handler is registered, so the flag always tracks the cursor.
        data.entered = false;
    }

    /////////////////////////////////////////////////////////////////////////////
    public void mousePressed(Actor actor) {
        eventName = actor.getName();
        GHActorData data = (GHActorData) actor.getData();
        int index = data.actorIndex;
        // No event is queued unless a mouse down handler is registered.
        if (data.mouseDownCB != 0) {
            setEvent(index);
            setInputEvent(actor.getLastInputEvent());
            data.stage.disableEvents();
            data.mouseDownProgram.addQueue(data.mouseDownCB, new LHEvent(this, actor.getLastInputEvent(), index));
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    public void mouseReleased(Actor actor) {
        eventName = actor.getName();
        GHActorData data = (GHActorData) actor.getData();
        int index = data.actorIndex;
        // No event is queued unless a mouse up handler is registered.
        if (data.mouseUpCB != 0) {
            setEvent(index);
            setInputEvent(actor.getLastInputEvent());
            data.stage.disableEvents();
            data.mouseUpProgram.addQueue(data.mouseUpCB, new LHEvent(this, actor.getLastInputEvent(), index));
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    public void mouseMoved(Actor actor) {
        eventName = actor.getName();
        GHActorData data = (GHActorData) actor.getData();
        int index = data.actorIndex;
        // Move events are queued without disabling stage events.
        if (data.mouseMoveCB != 0) {
            setEvent(index);
            setInputEvent(actor.getLastInputEvent());
            data.mouseMoveProgram.addQueue(data.mouseMoveCB, new LHEvent(this, actor.getLastInputEvent(), index));
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    public void mouseDragged(Actor actor) {
        eventName = actor.getName();
        GHActorData data = (GHActorData) actor.getData();
        int index = data.actorIndex;
        // Drag events are queued without disabling stage events.
        if (data.mouseDragCB != 0) {
            setEvent(index);
            setInputEvent(actor.getLastInputEvent());
            data.mouseDragProgram.addQueue(data.mouseDragCB, new LHEvent(this, actor.getLastInputEvent(), index));
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    public void drawActor(Actor actor, Graphics canvas) {
        eventName = actor.getName();
        GHActorData data = (GHActorData) actor.getData();
        // The draw handler runs at once with the canvas instead of going through the event queue.
        if (data.onDrawCB != 0)
            getProgram().execute(new LRQueue(data.onDrawCB, canvas));
    }


    //////////////////////////////////////////////////////////////////////////////
    public void setExtraData(Object obj) throws LRError {
        ((GHActorData) getData()).extraData = obj;
    }

    //////////////////////////////////////////////////////////////////////////////
    public Object getExtraData(int index) throws LRError {
        return ((GHActorData) getData(index)).extraData;
    }

    //////////////////////////////////////////////////////////////////////////////
    public Object getExtraData(Actor actor) {
        return ((GHActorData) actor.getData()).extraData;
    }

    //////////////////////////////////////////////////////////////////////////////
    public int getMyIndex() throws LRError {
        return ((GHActorData) getData()).actorIndex;
    }

    //////////////////////////////////////////////////////////////////////////////
    public int getLeft() throws LRError {
        return getActor().getLeft();
    }

    //////////////////////////////////////////////////////////////////////////////
    public int getRight() throws LRError {
        return getActor().getRight();
    }

    //////////////////////////////////////////////////////////////////////////////
    public int getTop() throws LRError {
        return getActor().getTop();
    }

    //////////////////////////////////////////////////////////////////////////////
    public int getBottom() throws LRError {
        return getActor().getBottom();
    }

    //////////////////////////////////////////////////////////////////////////////
    public int getWidth() throws LRError {
        return getActor().getWidth();
    }

    //////////////////////////////////////////////////////////////////////////////
    public int getHeight() throws LRError {
        return getActor().getHeight();
    }

    /////////////////////////////////////////////////////////////////////////////
    public void setUserValue(int value) throws LRError {
        ((GHActorData) getData()).userValue = value;
    }

    /////////////////////////////////////////////////////////////////////////////
    public int getUserValue() throws LRError {
        return ((GHActorData) getData()).userValue;
    }

    //////////////////////////////////////////////////////////////////////////////
    public String getOneLineDescription() {
        Actor actor = null;
        try {
            actor = getActor();
        } catch (LRError err) {
        }
        // For example, an actor at 10, 20 that is shown gives "10,20 (visible)".
        if (actor == null) return "undefined";
        String string = actor.getLeft() + "," + actor.getTop();
        if (actor.isVisible()) return string + " (visible)";
        else return string + " (hidden)";
    }

    //////////////////////////////////////////////////////////////////////////////
    static final int char_height = 12;
    static final int first_y = 14;

    public void drawContent(Graphics gr, Component comp) {
        int n = 50;
        Font f = new Font("Courier", Font.PLAIN, char_height);
        gr.setFont(f);
        gr.setColor(Color.black);

        int i;
        // Each element takes four lines (left, top, width, height), and displayStart counts lines.
        // For example, displayStart 6 starts at element 1 with y = 14 - 2 * 12 = -10, so its left
        // and top lines fall above first_y and are skipped.
        int y = first_y - (displayStart % 4) * char_height;
        int end = comp.getSize().height;

        FontMetrics metrics = gr.getFontMetrics(f);
        // The value column starts just past the widest label, "height", with 20 percent extra.
        int w = 50 + metrics.stringWidth("height") * 120 / 100;

        for (i = displayStart / 4; i < elements; i++) {
            Actor actor = null;
            try {
                // A missing actor is shown as "undefined" instead of stopping the listing.
                actor = getActor(i);
            } catch (LRError err) {
            }

            // Lines scrolled above the top are counted but not drawn, and the element index is
            // drawn only on its "left" line.
            if (y >= first_y) {
                gr.drawString(String.valueOf(i), 10, y);
                gr.drawString("left", n, y);
                if (actor == null) gr.drawString("undefined", w, y);
                else gr.drawString(String.valueOf(actor.getLeft()), w, y);
            }
            y += char_height;
            // Drawing stops as soon as the next line would fall below the component.
            if (y >= end) break;

            if (y >= first_y) {
                gr.drawString("top", n, y);
                if (actor == null) gr.drawString("undefined", w, y);
                else gr.drawString(String.valueOf(actor.getTop()), w, y);
            }
            y += char_height;
            if (y >= end) break;

            if (y >= first_y) {
                gr.drawString("width", n, y);
                if (actor == null) gr.drawString("undefined", w, y);
                else gr.drawString(String.valueOf(actor.getWidth()), w, y);
            }
            y += char_height;
            if (y >= end) break;

            if (y >= first_y) {
                gr.drawString("height", n, y);
                if (actor == null) gr.drawString("undefined", w, y);
                else gr.drawString(String.valueOf(actor.getHeight()), w, y);
            }
            y += char_height;
            if (y >= end) break;
        }
        // Keep the display start within the range of lines.
        n = end / char_height;
        int m = elements * 4;
        if (displayStart > m - n) displayStart = m - n;
        if (displayStart < 0) displayStart = 0;
    }

}
