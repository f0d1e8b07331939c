package linguist.window.handler;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import linguist.handler.LHComponent;
import linguist.handler.LHContainer;
import linguist.runtime.LRError;
import linguist.value.LVValue;
import linguist.window.runtime.WRErrors;
import linguist.window.value.WVHeightOfScreen;
import linguist.window.value.WVWidthOfScreen;

/**
 * One of the Windows Handlers.
 */
public class WHWindow extends WHComponent implements LHContainer {

  /**
   * Runtime class for Frame.
   */
  static class LFrame extends Frame {
    /**
     * Constructor arguments: the owning handler and the title shown in the title bar.
     */
    private WHWindow o;

    /**
     * Constructor.
     */
    LFrame(WHWindow o, String name) {
      super(name);
      this.o = o;
      // A null layout means children keep the coordinates they are given, and the frame stays
      // hidden until create() applies the requested visibility.
      setLayout(null);
      setVisible(false);
    }

    /**
     * Method to update the window.
     */
    public void update(Graphics g) {
    }

  }

  /**
   * Runtime class for a plain Window.
   */
  static class LWindow extends Window {
    private WHWindow o;

    /**
     * Constructor.
     */
    LWindow(WHWindow o, Frame parent) {
      // The owner must be a Frame, which is why create() climbs to a frame before building a plain
      // window.
      super(parent);
      this.o = o;
      // Same as for frames: absolute positioning, and hidden until create() decides.
      setLayout(null);
      setVisible(false);
    }

    /**
     * Method to update the window.
     */
    public void update(Graphics g) {
    }

  }

  /**
   * The main frame of a GUI program. Used only as a parent for additional
   * windows.
   */
  private static Frame mainFrame = null;

  /**
   * Create a Window.
   * 
   * @param inParent  window this window belongs to
   * @param isFrame   true if this is a frame, not a simple window
   * @param title     title of the new window
   * @param xPosition screen x location of the left border
   * @param yPosition screen y location of the top border
   * @param width     width of the new window
   * @param height    height of the new window
   * @param grow      true if window can be resized
   * @param visible   true if window is initially displayed
   * @exception LRError when window creation fails
   */
  public void create(WHWindow inParent, boolean isFrame, String title,
      LVValue xPosition, LVValue yPosition, LVValue width, LVValue height,
      boolean grow, boolean visible) throws LRError {
    Container container;
    // Only the position may be null. Width and height are always read.
    int widthValue = width.getIntegerValue();
    int heightValue = height.getIntegerValue();
    int xPositionValue;
    if (xPosition != null) {
      xPositionValue = xPosition.getIntegerValue();
    } else {
      WVWidthOfScreen screenWidth = new WVWidthOfScreen();
      // Centres the window on the screen. For example, a 1024-wide screen and a 400-wide window
      // give x = 312. A window wider than the screen gets a negative x.
      xPositionValue = (screenWidth.getIntegerValue() - widthValue) / 2;
    }

    int yPositionValue;
    if (yPosition != null) {
      yPositionValue = yPosition.getIntegerValue();
    } else {
      WVHeightOfScreen screenHeight = new WVHeightOfScreen();
      yPositionValue = (screenHeight.getIntegerValue() - heightValue) / 2;
    }

    // As an applet, the applet itself is the window. Its own location and size replace every
    // requested value, and isFrame, title and grow are ignored.
    Applet applet = program.getApplet();
    if (applet != null) {
      container = applet;
      xPositionValue = applet.getLocation().x;
      yPositionValue = applet.getLocation().y;
      widthValue = applet.getSize().width;
      heightValue = applet.getSize().height;
    } else if (isFrame) {

      // Create a Frame:
      LFrame f = new LFrame(this, title);
      container = f;

      // Is the frame supposed to be growable?
      if (grow) {
        // With addNotify creating the native peer, getInsets below can return the real border
        // sizes for frames.
        f.setResizable(true);
      } else {
        f.setResizable(false);
      }

      // Create the frame's peer:
      f.addNotify();

      // Add the window listener:
      f.addWindowListener(this);

    } else {

      // Create a sub window:
      if (inParent == null) {

        // Parent is the main GUI frame:
        if (mainFrame == null) {
          // Only created on the first parentless plain window, then reused.
          mainFrame = new Frame();
        }
        container = new LWindow(this, mainFrame);

      } else {

        // Parent is another window or frame:
        Window parent = (Window) inParent.getContainer();
        // A plain window cannot own another window, so its owning frame is used instead. Only one
        // level is climbed, and the cast assumes that owner is a Frame.
        if (!(parent instanceof Frame)) {
          parent = (Window) parent.getParent();
        }
        container = new LWindow(this, (Frame) parent);

      }
    }

    // Finish the window:
    container.setLayout(null);

    // Calculate window size, taking in account its borders:
    Insets insets = container.getInsets();
    // Requested width and height describe the inside area, so the borders are added. For example,
    // insets of 4 and 4 with a width of 400 give an outer width of 408. Only a frame has had
    // addNotify called here, so only its insets reflect real decorations.
    container.setBounds(xPositionValue, yPositionValue,
        insets.left + insets.right + widthValue, insets.top + insets.bottom
            + heightValue);
    container.setVisible(visible);
    // Runs last, after bounds and visibility are final.
    create(container);
  }

  /**
   * Set frame title.
   * 
   * @param title new title.
   * @exception LRError when setTitle fails.
   */
  public void setTitle(LVValue title) throws LRError {
    // Plain windows have no title, so the call does nothing for them.
    Component c = super.getComponent();
    if (c instanceof Frame) {
      ((Frame) c).setTitle(title.getStringValue());
    }
  }

  /**
   * Clear the window.
   * 
   * @param r red color component between 0 and 255.
   * @param g green color component between 0 and 255.
   * @param b blue color component between 0 and 255.
   * @exception LRError when clear fails.
   */
  public void clear(LVValue r, LVValue g, LVValue b) throws LRError {
    Component c = super.getComponent();
    Color color = new Color(r.getIntegerValue(), g.getIntegerValue(),
        b.getIntegerValue());
    // Only the background colour changes; nothing is drawn here.
    c.setBackground(color);
  }

  /**
   * Kill the window and all its sub windows.
   */
  public void terminate() {
    Component c;
    // Disposes every element that is a window. An error on one element is swallowed so the rest
    // are still disposed.
    for (int i = 0; i < elements; i++) {
      try {
        c = getComponent(i);
        if (c != null && c instanceof Window) {
          ((Window) c).dispose();
        }
      } catch (LRError e) {
      }
    }
  }

  /**
   * Dispose of the window.
   * 
   * @exception LRError when dispose fails.
   */
  public void dispose() throws LRError {
    // Sub windows go first, then this window itself.
    terminate();
    super.dispose();
  }

  /**
   * Add a menu to a window. Only frames can have menus.
   * 
   * @param menu The menu defined with a 'create menu' handler.
   */
  public void addMenu(Menu menu) throws LRError {
    Container container = getContainer();
    // Menus on plain windows are silently ignored.
    if (container instanceof Frame) {
      Frame frame = (Frame) container;
      MenuBar menuBar = frame.getMenuBar();
      // The menu bar is created when the first menu is added; later menus append to it.
      if (menuBar == null) {
        menuBar = new MenuBar();
        frame.setMenuBar(menuBar);
      }
      menuBar.add(menu);
    }
  }

  /**
   * Place another handler into this handler.
   * 
   * @param handler the handler to place in this window.
   * @param location where in the window to place the component.
   */
  public void place(LHComponent handler, Object location) throws LRError {
    Container container = getContainer();
    Insets insets = container.getInsets();
    Component component = handler.getComponent();
    Point loc = component.getLocation();
    // Shifts the component by the borders, so coordinates are relative to the inside area. For
    // example, y 10 with a top inset of 23 gives y 33.
    component.setLocation(loc.x + insets.left, loc.y + insets.top);
    // An Integer is taken as the child's index in the container; anything else is passed as a
    // layout constraint.
    if (location instanceof Integer) {
      container.add(component, ((Integer) location).intValue());
    } else {
      container.add(component, location);
    }
    container.validate();
  }

  /**
   * Get the window as a Container type.
   */
  public Container getContainer() throws LRError {
    // Goes through super because this class's getComponent always throws.
    return (Container) super.getComponent();
  }

  /**
   * Get the specified component as a Container type.
   */
  public Container getContainer(int index) throws LRError {
    return (Container) super.getComponent(index);
  }

  /**
   * A window is not a component; always throws.
   */
  public Component getComponent() throws LRError {
    // A window cannot be placed as a component inside another handler; use getContainer for the
    // AWT object.
    throw new LRError(WRErrors.notComponent());
  }

  /**
   * Move the window to a new location.
   * 
   * @param x new left coordinate.
   * @param y new top coordinate.
   * @exception LRError when function fails.
   */
  public void moveTo(LVValue x, LVValue y) throws LRError {
    Container container = getContainer();
    container.setLocation(x.getIntegerValue(), y.getIntegerValue());
  }

  /**
   * Move the window to the left.
   * 
   * @param pixels how much to move (in pixels).
   * @exception LRError when function fails.
   */
  public void moveLeft(LVValue pixels) throws LRError {
    // All moves are relative to the current location, and a negative count moves the other way.
    Component container = getContainer();
    int x = container.getLocation().x;
    int y = container.getLocation().y;
    container.setLocation(x - pixels.getIntegerValue(), y);
  }

  /**
   * Move the window to the right.
   * 
   * @param pixels Number of pixels to move.
   * @exception LRError when function fails.
   */
  public void moveRight(LVValue pixels) throws LRError {
    Component container = getContainer();
    int x = container.getLocation().x;
    int y = container.getLocation().y;
    container.setLocation(x + pixels.getIntegerValue(), y);
  }

  /**
   * Move the window up.
   * 
   * @param pixels Number of pixels to move.
   * @exception LRError when function fails.
   */
  public void moveUp(LVValue pixels) throws LRError {
    Component container = getContainer();
    int x = container.getLocation().x;
    int y = container.getLocation().y;
    container.setLocation(x, y - pixels.getIntegerValue());
  }

  /**
   * Move the window down.
   * 
   * @param pixels Number of pixels to move.
   * @exception LRError when function fails.
   */
  public void moveDown(LVValue pixels) throws LRError {
    Component container = getContainer();
    int x = container.getLocation().x;
    int y = container.getLocation().y;
    container.setLocation(x, y + pixels.getIntegerValue());
  }

  /**
   * Get the left inset of the window.
   * 
   * @return the inset size.
   * @exception LRError when function fails.
   */
  public int getLeftInset() throws LRError {
    Insets inset = getContainer().getInsets();
    return inset.left;
  }

  /**
   * Get the top inset of the window.
   * 
   * @return the inset size.
   * @exception LRError when function fails.
   */
  public int getTopInset() throws LRError {
    Insets inset = getContainer().getInsets();
    return inset.top;
  }

  /**
   * Get the window screen left coordinate.
   * 
   * @return the left coordinate of the window.
   * @exception LRError when function fails.
   */
  public int getLeft() throws LRError {
    return getContainer().getLocation().x;
  }

  /**
   * Get the right screen coordinate of the window.
   * 
   * @return the right coordinate of the window.
   * @exception LRError when function fails.
   */
  public int getRight() throws LRError {
    Container container = getContainer();
    // This is the last pixel column, inclusive. For example, x 100 and width 50 give 149.
    return container.getLocation().x + container.getSize().width - 1;
  }

  /**
   * Get the top screen coordinate of the window.
   * 
   * @return the top coordinate of the window.
   * @exception LRError when function fails.
   */
  public int getTop() throws LRError {
    return getContainer().getLocation().y;
  }

  /**
   * Get the bottom screen coordinate of the window.
   * 
   * @return the bottom coordinate of the window.
   * @exception LRError when function fails.
   */
  public int getBottom() throws LRError {
    Component container = getContainer();
    // This is the last pixel row, inclusive. For example, y 20 and height 100 give 119.
    return container.getLocation().y + container.getSize().height - 1;
  }

  /**
   * Get the width of the window.
   * 
   * @return the width of the window.
   * @exception LRError when function fails.
   */
  public int getWidth() throws LRError {
    // Includes the borders, unlike the width passed to create().
    return getContainer().getSize().width;
  }

  /**
   * Get the height of the window.
   * 
   * @return the height of the window.
   * @exception LRError when function fails.
   */
  public int getHeight() throws LRError {
    return getContainer().getSize().height;
  }

  /**
   * @return One line description of the handler.
   */
  public String getOneLineDescription() {
    String description = "";
    try {
      Component component = super.getComponent();
      if (component instanceof Frame)
        description = "Frame";
      else
        description = "Window";
    } catch (LRError e) {
      // Used when no component exists yet.
      description = super.getOneLineDescription();
    }
    return description;
  }

  /**
   * Draw the bounds of each element of the window.
   */
  public void drawContent(Graphics graphics, Component c) {
    // Lists left, top, width and height as four 12-pixel rows per element, scrolled by
    // displayStart.
    Font font = new Font("Courier", Font.PLAIN, 12);
    graphics.setFont(font);
    graphics.setColor(Color.black);

    int maxY = c.getSize().height;
    // The value column sits past the widest label, "height", plus 20% and the 50-pixel label
    // column. For example, 36 becomes 43 + 50 = 93.
    int maxX = graphics.getFontMetrics(font).stringWidth("height") * 120 / 100;
    maxX += 50;
    // Rows before the first baseline (14) get y values above it. For example, displayStart 6 gives
    // 6 % 4 = 2 and y = 14 - 24 = -10, so two rows are skipped.
    int y = 14 - (displayStart % 4) * 12;

    for (int i = displayStart / 4; i < elements; i++) {

      Component component = null;
      try {
        component = super.getComponent(i);
      } catch (LRError e) {
      }
      Rectangle pos = null;
      if (component != null) {
        pos = component.getBounds();
      }

      // Skipped rows still advance y.
      if (y >= 14) {
        graphics.drawString(String.valueOf(i), 10, y);
        graphics.drawString("left", 50, y);
        if (component == null) {
          graphics.drawString("undefined", maxX, y);
        } else {
          graphics.drawString(String.valueOf(pos.x), maxX, y);
        }
      }
      y += 12;
      // Stop once the next row would fall below the component.
      if (y >= maxY) {
        break;
      }

      if (y >= 14) {
        graphics.drawString("top", 50, y);
        if (component == null) {
          graphics.drawString("undefined", maxX, y);
        } else {
          graphics.drawString(String.valueOf(pos.y), maxX, y);
        }
      }
      y += 12;
      if (y >= maxY) {
        break;
      }

      if (y >= 14) {
        graphics.drawString("width", 50, y);
        if (component == null) {
          graphics.drawString("undefined", maxX, y);
        } else {
          graphics.drawString(String.valueOf(pos.width), maxX, y);
        }
      }
      y += 12;
      if (y >= maxY) {
        break;
      }

      if (y >= 14) {
        graphics.drawString("height", 50, y);
        if (component == null) {
          graphics.drawString("undefined", maxX, y);
        } else {
          graphics.drawString(String.valueOf(pos.height), maxX, y);
        }
      }
      y += 12;
      if (y >= maxY) {
        break;
      }

    }

    // Force display to stay on course:
    int linesPerPage = maxY / 12;
    int maxDisplayStart = elements * 4;
    if (displayStart > maxDisplayStart - linesPerPage) {
      displayStart = maxDisplayStart - linesPerPage;
    }
    if (displayStart < 0) {
      displayStart = 0;
    }

  }

}
