package linguist.window.handler;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import linguist.handler.LHComponent;
import linguist.handler.LHContainer;
import linguist.handler.LHEvent;
import linguist.handler.LHEventSource;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Base of the AWT handlers. Each element keeps its AWT object and its event labels in a
 * WHComponentData. The listener methods find the element whose object raised the event and queue
 * that element's label for the event, with an LHEvent as queue data.
 */
public class WHComponent extends LHVariableHandler
	implements LHComponent, LHEventSource, ActionListener, TextListener, WindowListener,
		MouseListener, MouseMotionListener {

	static final int ACTION = 0;
	static final int CLOSE = 1;
	static final int CLICK = 2;
	static final int DOWN = 3;
	static final int UP = 4;
	static final int MOVE = 5;
	static final int DRAG = 6;
	static final int ENTER = 7;
	static final int EXIT = 8;
	static final int EVENTS = 9;

	/**
	 * Name of the element that raised the last event, read by "the event's name".
	 */
	private String eventName;

	public Object newElement(Object obj) {
		return new WHComponentData();
	}

	/**
	 * Makes the AWT component the current element's object and listens to its mouse.
	 */
	protected void create(Component c) throws LRError {
		c.addMouseListener(this);
		c.addMouseMotionListener(this);
		putIndex(c);
	}

	/**
	 * Records the object whose events belong to the current element.
	 */
	protected void putIndex(Object source) throws LRError {
		((WHComponentData)getData()).source = source;
	}

	/**
	 * The element whose object raised the event, or -1.
	 */
	protected int getIndex(AWTEvent e) {
		for (int i = 0; i < data.length; i++)
			if (((WHComponentData)data[i]).source == e.getSource())
				return i;
		return -1;
	}

	/**
	 * The current element's component, or null before it is created.
	 */
	public Component getComponent() throws LRError {
		return getComponent(getTheIndex());
	}

	public Component getComponent(int index) throws LRError {
		Object source = ((WHComponentData)getData(index)).source;
		return source instanceof Component ? (Component)source : null;
	}

	public void notifyPlacement(LHContainer container) throws LRError {}

	public void setVisible(boolean visible) throws LRError {
		getComponent(getTheIndex()).setVisible(visible);
	}

	/**
	 * Components without a title ignore it.
	 */
	public void setTitle(LVValue title) throws LRError {}

	public void clear(LVValue r, LVValue g, LVValue b) throws LRError {
		getComponent(getTheIndex()).setBackground(
			new Color(r.getIntegerValue(), g.getIntegerValue(), b.getIntegerValue()));
	}

	public void setEventName(LVValue name) throws LRError {
		((WHComponentData)getData()).name = name.getStringValue();
	}

	public String getEventName() throws LRError {
		return eventName;
	}

	/**
	 * Makes the element that raised the event being handled the current one.
	 */
	public void findEvent() throws LRError {
		setTheIndex(((LHEvent)program.getQueueData()).getIndex());
	}

	public void onAction(int label) throws LRError { setLabel(ACTION, label); }
	public void onWindowClose(int label) throws LRError { setLabel(CLOSE, label); }
	public void onMouseClick(int label) throws LRError { setLabel(CLICK, label); }
	public void onMouseDown(int label) throws LRError { setLabel(DOWN, label); }
	public void onMouseUp(int label) throws LRError { setLabel(UP, label); }
	public void onMouseMove(int label) throws LRError { setLabel(MOVE, label); }
	public void onMouseDrag(int label) throws LRError { setLabel(DRAG, label); }
	public void onMouseEnter(int label) throws LRError { setLabel(ENTER, label); }
	public void onMouseExit(int label) throws LRError { setLabel(EXIT, label); }

	private void setLabel(int event, int label) throws LRError {
		((WHComponentData)getData()).labels[event] = label;
	}

	/**
	 * Queues the label the raising element has for this event, if any.
	 */
	private void queue(AWTEvent e, int event) {
		int index = getIndex(e);
		if (index < 0)
			return;
		WHComponentData d = (WHComponentData)data[index];
		if (d.labels[event] == 0)
			return;
		eventName = d.name;
		addQueue(d.labels[event], new LHEvent(this, e, index));
	}

	// Text fields and areas share the action label with buttons and lists.
	public void actionPerformed(ActionEvent e) { queue(e, ACTION); }
	public void textValueChanged(TextEvent e) { queue(e, ACTION); }

	public void windowClosing(WindowEvent e) { queue(e, CLOSE); }
	public void windowOpened(WindowEvent e) {}
	public void windowClosed(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowActivated(WindowEvent e) {}
	public void windowDeactivated(WindowEvent e) {}

	public void mouseClicked(MouseEvent e) { queue(e, CLICK); }
	public void mousePressed(MouseEvent e) { queue(e, DOWN); }
	public void mouseReleased(MouseEvent e) { queue(e, UP); }
	public void mouseMoved(MouseEvent e) { queue(e, MOVE); }
	public void mouseDragged(MouseEvent e) { queue(e, DRAG); }
	public void mouseEntered(MouseEvent e) { queue(e, ENTER); }
	public void mouseExited(MouseEvent e) { queue(e, EXIT); }
}
