/*
 * Wraps a top-level window for the interpreter. create builds a JFrame, a JDialog or a plain
 * Window, sizes it so its content area matches the requested size, places it, and installs a
 * null-layout JPanel as the background that added components and background images go into. That
 * panel and the current image label live in an SHWindowData kept in the component data's extra
 * field, so addComponent, getBackground and every setBackground variant need create to have run
 * first. Position queries and moves go through getContentPane, and drawContent paints a scrolling
 * listing of the bounds of the handler's numbered components.
 */
package linguist.swing.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import linguist.handler.LHData;
import linguist.handler.LHStringHolder;
import linguist.runtime.LRError;
import linguist.swing.value.SVColor;
import linguist.swing.value.SVLocation;
import linguist.swing.value.SVScreenCenter;
import linguist.swing.value.SVSize;
import linguist.value.LVValue;

public class SHWindow extends SHComponent {

  /**
   * Adds a new component
   * 
   * @param c -
   *          component to add
   * @throws LRError
   */
  public void addComponent(SHSwingComponent c) throws LRError {
    // Index 0 puts the new component first in the panel's child order, which Swing paints last, so
    // it shows above earlier components and the background image.
    getBackground().add(c.getComponent(), 0);
    getWindow().repaint();
  }

  /**
   * Adds a menu to the window - only for frames
   * 
   * @param m -
   *          menu to add
   * @throws LRError
   */
  public void addMenu(Menu m) throws LRError {
    Container container = getContentPane();
    // Only an AWT Frame takes a MenuBar; for any other container the menu is dropped without
    // error, and the bar is made once on first use and then reused.
    if (container instanceof Frame) {
      Frame f = (Frame) container;
      MenuBar mb = f.getMenuBar();
      if (mb == null) {
        mb = new MenuBar();
        f.setMenuBar(mb);
      }
      mb.add(m);
    }
  }

  public void create(SHWindow parent, LVValue title, SVLocation location,
      SVSize size, boolean isFrame, boolean resizable) throws LRError {
    Window window = null;
    Container contentPane;

    Dimension screenSize = new Frame().getToolkit().getScreenSize();
    // A requested size equal to the whole screen forces an undecorated plain Window, e.g.
    // 1920x1080 on a 1920x1080 screen.
    if (screenSize.equals(size.getDimension())) {
      isFrame = false;
    }

    if (isFrame) {
      if (parent == null) {
        window = new JFrame(title.getStringValue());
        contentPane = ((JFrame) window).getContentPane();
      } else {
        // With a parent, a dialog is owned by the parent's nearest enclosing Frame or Dialog.
        window = new JDialog(parent.getFrame(), title.getStringValue());
        contentPane = ((JDialog) window).getContentPane();
      }
    } else {
      // A plain Window needs an owner, so a new invisible Frame is made when there is no
      // parent.
      window = new Window(parent != null ? parent.getFrame() : new Frame());
      contentPane = window;
    }

    // Null layout, so each child keeps the bounds it was given.
    contentPane.setLayout(null);
    // The window is shown briefly off-screen so its decorations exist when getInsets is read
    // below.
    window.setBounds(-100, -100, 100, 100);
    window.validate();
    window.show();

    int width = size.getWidth();
    int height = size.getHeight();
    int left = 0;
    int top = 0;

    // Computes width and height of frame from size of content
    if (window instanceof JFrame || window instanceof JDialog) {
      if (window instanceof JFrame) {
        ((JFrame) window).setResizable(resizable);
      } else {
        ((JDialog) window).setResizable(resizable);
      }

      // Insets are added so the content area, not the outer window, gets the requested size:
      // 400x300 with insets 8, 8, 30, 8 becomes 416x338.
      Insets insets = window.getInsets();
      width += insets.left + insets.right;
      height += insets.top + insets.bottom;
    }

    if (location instanceof SVScreenCenter) {
      // A 416-wide window on a 1920-wide screen gets left (1920 - 416) / 2 = 752.
      left = (screenSize.width - width) / 2;
      top = (screenSize.height - height) / 2;
    }
    else {
      left = location.getLeft();
      top = location.getTop();
      // A given location is relative to the parent window's top-left corner.
      if (parent != null) {
        Point p = parent.getFrame().getLocation();
        left += p.x;
        top += p.y;
      }
    }
    // Sets bounds of window
    window.setBounds(left, top, width, height);
    window.addWindowListener(this);

    JPanel background = new JPanel(null);
    // The panel is sized to the outer width and height, insets included.
    background.setSize(width, height);
    background.setPreferredSize(background.getSize());
    contentPane.add(background);

    background.setOpaque(true);

    create(window);

    // getMyData casts extra back to this type, so this must be stored before any background or
    // component call.
    SHWindowData myData = new SHWindowData(this, background);
    getComponentData().extra = myData;

    window.validate();
    // The listener's key methods are empty, so key events have no effect here.
    window.addKeyListener(myData);
  }

  public void dispose() throws LRError {
    Window window = getWindow();
    // getWindow returns null when there is no component, and then only the superclass cleanup runs.
    if (window != null) {
      // getWindow returns null when there is no component, and then only the superclass cleanup
      // runs.
      window.dispose();
    }
    super.dispose();
  }

  /*
   * ** Displays left, top, width, and height from all components
   */
  public void drawContent(Graphics g, Component where) {
    Font f = new Font("Courier", Font.PLAIN, 12);
    g.setFont(f);
    g.setColor(Color.black);
    int height = where.getSize().height;

    FontMetrics fm = g.getFontMetrics(f);
    // Values start past the widest label, 50 px plus 120% of the width of "height".
    int valueLeft = 50 + fm.stringWidth("height") * 120 / 100;
    // displayStart counts 12-px lines, four per component; lines scrolled past get y below 14 and
    // are skipped, e.g. displayStart 6 starts at component 1 with y = -10, so its left and top are
    // skipped and width lands at 14.
    int y = 14 - displayStart % 4 * 12;

    for (int n = displayStart / 4; n < elements; n++) {
      Component component = null;
      try {
        // A failing lookup leaves component null, and its four values print as undefined.
        component = super.getComponent(n);
      } // not all components may exist
      catch (LRError e) {
      }

      Rectangle r = null;
      if (component != null) {
        r = component.getBounds();
      }

      if (y >= 14) {
        g.drawString(String.valueOf(n), 10, y);
        g.drawString("left", 50, y);
        if (component == null) {
          g.drawString("undefined", valueLeft, y);
        } else {
          g.drawString(String.valueOf(r.x), valueLeft, y);
        }
      }
      y += 12;
      // Drawing stops as soon as the next line would fall below the visible height.
      if (y >= height) {
        break;
      }

      if (y >= 14) {
        g.drawString("top", 50, y);
        if (component == null) {
          g.drawString("undefined", valueLeft, y);
        } else {
          g.drawString(String.valueOf(r.y), valueLeft, y);
        }
      }
      y += 12;
      if (y >= height) {
        break;
      }
      if (y >= 14) {
        g.drawString("width", 50, y);
        if (component == null) {
          g.drawString("undefined", valueLeft, y);
        } else {
          g.drawString(String.valueOf(r.width), valueLeft, y);
        }
      }
      y += 12;
      if (y >= height) {
        break;
      }

      if (y >= 14) {
        g.drawString("height", 50, y);
        if (component == null) {
          g.drawString("undefined", valueLeft, y);
        } else {
          g.drawString(String.valueOf(r.height), valueLeft, y);
        }
      }
      y += 12;
      if (y >= height) {
        break;
      }
    }

    // displayStart is clamped so the last page is full: height 120 gives 10 lines, 3 elements give
    // 12, so displayStart is at most 2, and 0 when everything fits.
    int lines = height / 12;
    int total = elements * 4;
    if (displayStart > total - lines) {
      displayStart = total - lines;
    }
    if (displayStart < 0) {
      displayStart = 0;
    }
  }

  public JPanel getBackground() throws LRError {
    return getMyData().background;
  }

  public int getBottom() throws LRError {
    Container c = getContentPane();
    // Bottom is the last pixel row inside, y + height - 1.
    return c.getLocation().y+c.getSize().height-1;
  }

  private Window getFrame() throws LRError {
    return getFrame(getComponent());
  }

  private Window getFrame(Component c) {
    if (c == null) {
      return null;
    }
    // Walks up the parent chain to the nearest Frame or Dialog, used as dialog owner and as origin
    // for parent-relative locations.
    while (!(c instanceof Frame) && !(c instanceof Dialog)) {
      c = c.getParent();
    }
    return (Window) c;
  }

  public int getHeight() throws LRError {
    return getContentPane().getSize().height;
  }

  public int getLeft() throws LRError {
    return getContentPane().getLocation().x;
  }

  private SHWindowData getMyData() throws LRError {
    return (SHWindowData) getComponentData().extra;
  }

  public String getOneLineDescription() {
    return "Frame";
  }

  public int getRight() throws LRError {
    Container c = getContentPane();
    return c.getLocation().x+c.getSize().width-1;
  }

  public int getTop() throws LRError {
    return getContentPane().getLocation().y;
  }

  public int getWidth() throws LRError {
    return getContentPane().getSize().width;
  }

  private Window getWindow() throws LRError {
    return (Window) super.getComponent();
  }

  public void moveDown(LVValue distance) throws LRError {
    Window window = (Window) getContentPane();
    int left = window.getLocation().x;
    int top = window.getLocation().y;
    // Positive distances move down in screen coordinates, where y grows downward.
    window.setLocation(left, top + distance.getIntegerValue());
  }

  public void moveLeft(LVValue distance) throws LRError {
    Window window = (Window) getContentPane();
    int left = window.getLocation().x;
    int top = window.getLocation().y;
    window.setLocation(left - distance.getIntegerValue(), top);
  }

  public void moveRight(LVValue distance) throws LRError {
    Window window = (Window) getContentPane();
    int left = window.getLocation().x;
    int top = window.getLocation().y;
    window.setLocation(left + distance.getIntegerValue(), top);
  }

  public void moveTo(LVValue left, LVValue top) throws LRError {
    getContentPane().setLocation(left.getIntegerValue(), top.getIntegerValue());
  }

  public void moveUp(LVValue distance) throws LRError {
    Window window = (Window) getContentPane();
    int left = window.getLocation().x;
    int top = window.getLocation().y;
    window.setLocation(left, top - distance.getIntegerValue());
  }

  private void setBackground(Icon icon) throws LRError {
    SHWindowData myData = getMyData();

    JLabel label = new JLabel(icon);
    // The label takes the icon's natural size and sits at the panel origin.
    label.setSize(label.getIcon().getIconWidth(), label.getIcon()
        .getIconHeight());

    // Only one image label is kept; the old one is removed before the new one is added.
    if (myData.image != null) {
      myData.background.remove(myData.image);
    }
    Container background = myData.background;
    myData.image = label;
    // Added at the end of the child order, so the image paints beneath the components.
    background.add(label);
    getWindow().repaint();
  }

  public void setBackground(LHStringHolder string) throws LRError {
    setBackground(new ImageIcon(string.getStringValue()));
  }

  public void setBackground(SHImage image) throws LRError {
    setBackground(image.getIcon());
  }

  public void setBackground(SVColor color) throws LRError {
    // Only the panel colour changes; a background image stays on top of it.
    getBackground().setBackground(color.getColor());
  }
  
  public void setBackground(LVValue name) throws LRError {
    setBackground(new ImageIcon(name.getStringValue()));
  }

  public void setBackground(LVValue red, LVValue green, LVValue blue) throws LRError {
    // Each channel must be 0 to 255, or the Color constructor throws IllegalArgumentException.
    getBackground().setBackground(new Color(red.getIntegerValue(), green.getIntegerValue(), blue.getIntegerValue()));
  }

  public void setLocation(SVLocation location) throws LRError {
    // Unlike create, this location is absolute, not relative to any parent.
    getComponent().setLocation(location.getLeft(), location.getTop());
  }

  public void setTitle(LVValue title) throws LRError {
    Window window = getWindow();
    // A plain Window has no title, so the call is ignored for it.
    if (window instanceof JFrame) {
      ((JFrame) window).setTitle(title.getStringValue());
    } else if (window instanceof JDialog) {
      ((JDialog) window).setTitle(title.getStringValue());
    }
  }

  // ************************************************************************
  // **** SHWindowData ******************************************************
  // ************************************************************************

  class SHWindowData extends LHData implements KeyListener {
    /**
     * Holds the owning handler, the background panel and the current image label.
     */
    SHWindow window; // handler
    JPanel background;
    /**
     * Stays null until a background image is set.
     */
    JLabel image;

    SHWindowData(SHWindow window, JPanel background) {
      this.window = window;
      this.background = background;
      image = null;
    }

    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

  }

}
