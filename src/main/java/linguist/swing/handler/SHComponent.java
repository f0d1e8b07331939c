package linguist.swing.handler;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractButton;

import linguist.handler.LHData;
import linguist.handler.LHEvent;
import linguist.handler.LHEventSource;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.swing.value.SVLocation;
import linguist.swing.value.SVScreenCenter;
import linguist.value.LVValue;

/**
 * Base of the swing handlers: each element keeps its AWT component, and the events of that
 * component are queued on the labels that "on" statements register.
 */
public class SHComponent extends LHVariableHandler implements LHEventSource, WindowListener,
    MouseListener, MouseMotionListener, KeyListener, ActionListener {

  // Event codes, the slots of SHComponentData.on. SKOn passes the mouse and key codes: enter 0,
  // exit 1, down 3, up 4, move 5, drag 6, key pressed 8, released 9 and typed 10. A click (on a
  // label) is 2, a button action 7 and a window close 11.
  public static final int CLICK = 2;
  public static final int ACTION = 7;
  public static final int CLOSE = 11;

  private String eventName;

  public static class SHComponentData extends LHData {
    public Component component;
    // The component whose events are heard; the component itself unless a subclass says otherwise.
    public Component source;
    public Object extra;
    int[] on = new int[12];
  }

  public Object newElement(Object old) {
    return new SHComponentData();
  }

  public SHComponentData getComponentData() throws LRError {
    return (SHComponentData) getData();
  }

  public void create(Component component) throws LRError {
    SHComponentData data = getComponentData();
    data.component = component;
    data.source = component;
  }

  /**
   * The component of the current element, or null before it is created.
   */
  public Component getComponent() throws LRError {
    return getComponentData().component;
  }

  public Component getComponent(int index) throws LRError {
    return ((SHComponentData) getData(index)).component;
  }

  /**
   * The component of the current element as a container; for a window this is the window
   * itself.
   */
  public Container getContentPane() throws LRError {
    Component c = getComponent();
    if (c == null) {
      throw new LRError(LRError.notCreated(getName()));
    }
    return (Container) c;
  }

  public int getLeft() throws LRError {
    return getContentPane().getX();
  }

  public int getTop() throws LRError {
    return getContentPane().getY();
  }

  public int getWidth() throws LRError {
    return getContentPane().getWidth();
  }

  public int getHeight() throws LRError {
    return getContentPane().getHeight();
  }

  public int getRight() throws LRError {
    return getLeft() + getWidth() - 1;
  }

  public int getBottom() throws LRError {
    return getTop() + getHeight() - 1;
  }

  // With inset, the edges are those of the inside of the component, within its insets.

  public int getLeft(boolean inset) throws LRError {
    return getLeft() + (inset ? getContentPane().getInsets().left : 0);
  }

  public int getTop(boolean inset) throws LRError {
    return getTop() + (inset ? getContentPane().getInsets().top : 0);
  }

  public int getRight(boolean inset) throws LRError {
    return getRight() - (inset ? getContentPane().getInsets().right : 0);
  }

  public int getBottom(boolean inset) throws LRError {
    return getBottom() - (inset ? getContentPane().getInsets().bottom : 0);
  }

  public Point getLocation() throws LRError {
    return new Point(getLeft(), getTop());
  }

  public void setLocation(SVLocation location) throws LRError {
    getContentPane().setLocation(location.getLeft(), location.getTop());
  }

  public void moveBy(int dx, int dy) throws LRError {
    Component c = getContentPane();
    c.setLocation(c.getX() + dx, c.getY() + dy);
  }

  public void moveLeft(LVValue distance) throws LRError {
    moveBy(-distance.getIntegerValue(), 0);
  }

  public void moveRight(LVValue distance) throws LRError {
    moveBy(distance.getIntegerValue(), 0);
  }

  public void moveUp(LVValue distance) throws LRError {
    moveBy(0, -distance.getIntegerValue());
  }

  public void moveDown(LVValue distance) throws LRError {
    moveBy(0, distance.getIntegerValue());
  }

  /**
   * Moves the component so that its centre lies on the location. The screen center, which reads
   * as 0, 0, is taken here as the middle of the screen.
   */
  public void centerAt(SVLocation location) throws LRError {
    Point p = location.getLocation();
    if (location instanceof SVScreenCenter) {
      Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
      p = new Point(screen.width / 2, screen.height / 2);
    }
    moveBy(p.x - getWidth() / 2 - getLeft(), p.y - getHeight() / 2 - getTop());
  }

  public void setVisible(boolean visible) throws LRError {
    getContentPane().setVisible(visible);
  }

  /**
   * Makes the element that raised the event being handled the current one.
   */
  public void findEvent() throws LRError {
    setTheIndex(((LHEvent) getQueueData()).getIndex());
  }

  public String getEventName() {
    return eventName == null ? getName() : eventName;
  }

  public void setEventName(LVValue name) throws LRError {
    eventName = name.getStringValue();
  }

  /**
   * Registers the label to run on an event of the current element and starts listening for it. A
   * window hears its close from its creation.
   */
  public void on(int code, int label) throws LRError {
    SHComponentData data = getComponentData();
    data.on[code] = label;
    if (code == CLOSE) {
      return;
    }
    // getContentPane throws when the element has not been created.
    getContentPane();
    Component c = data.source;
    // Each listener is removed before it is added, so that it is never added twice.
    if (code == ACTION) {
      ((AbstractButton) c).removeActionListener(this);
      ((AbstractButton) c).addActionListener(this);
    } else if (code >= 8) {
      c.removeKeyListener(this);
      c.addKeyListener(this);
    } else if (code >= 5) {
      c.removeMouseMotionListener(this);
      c.addMouseMotionListener(this);
    } else {
      c.removeMouseListener(this);
      c.addMouseListener(this);
    }
  }

  /**
   * The element whose component hears events from the source, or -1.
   */
  protected int getIndex(Object source) {
    for (int i = 0; i < elements; i++) {
      if (((SHComponentData) data[i]).source == source) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Queues the event on the label its element registered for the code, if any.
   */
  protected void fire(int code, AWTEvent e) {
    int index = getIndex(e.getSource());
    if (index >= 0 && ((SHComponentData) data[index]).on[code] != 0) {
      addQueue(((SHComponentData) data[index]).on[code], new LHEvent(this, e, index));
    }
  }

  public void mouseEntered(MouseEvent e) {
    fire(0, e);
  }

  public void mouseExited(MouseEvent e) {
    fire(1, e);
  }

  public void mouseClicked(MouseEvent e) {
    fire(CLICK, e);
  }

  public void mousePressed(MouseEvent e) {
    fire(3, e);
  }

  public void mouseReleased(MouseEvent e) {
    fire(4, e);
  }

  public void mouseMoved(MouseEvent e) {
    fire(5, e);
  }

  public void mouseDragged(MouseEvent e) {
    fire(6, e);
  }

  public void actionPerformed(ActionEvent e) {
    fire(ACTION, e);
  }

  public void keyPressed(KeyEvent e) {
    fire(8, e);
  }

  public void keyReleased(KeyEvent e) {
    fire(9, e);
  }

  public void keyTyped(KeyEvent e) {
    fire(10, e);
  }

  public void windowClosing(WindowEvent e) {
    fire(CLOSE, e);
  }

  public void windowOpened(WindowEvent e) {
  }

  public void windowClosed(WindowEvent e) {
  }

  public void windowIconified(WindowEvent e) {
  }

  public void windowDeiconified(WindowEvent e) {
  }

  public void windowActivated(WindowEvent e) {
  }

  public void windowDeactivated(WindowEvent e) {
  }
}
