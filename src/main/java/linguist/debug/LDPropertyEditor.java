/*
 * A frame showing one watched variable, whose handler draws the content into an off-screen image
 * on each paint. Its own thread repaints every second so the view follows the running program. The
 * scrollbar position is passed to the handler as the first row to draw. Closing the window only
 * hides the frame, so a later setVisible(true) shows it again.
 */
package linguist.debug;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import linguist.handler.LHVariableHandler;

public class LDPropertyEditor extends Canvas
  implements Runnable, AdjustmentListener
{
  static class MouseEventHandler
    extends MouseAdapter
  {
    private LDPropertyEditor editor;

    public void mousePressed(MouseEvent e) {
    }

    MouseEventHandler(LDPropertyEditor editor) {
      super();
      this.editor = editor;
    }
  }

  static class WindowEventHandler
    extends WindowAdapter
  {
    private LDPropertyEditor editor;

    public void windowClosing(WindowEvent e) {
      editor.myFrame.setVisible(false);
    }

    WindowEventHandler(LDPropertyEditor editor) {
      super();
      this.editor = editor;
    }
  }

  /**
   * The frame is titled with the variable name and is not shown here; the caller makes it visible.
   */
  public LDPropertyEditor(LHVariableHandler handler) {
    this.handler = handler;
    myFrame = new Frame(handler.getName());

    myFrame.addNotify();
    myFrame.setLayout(new BorderLayout());
    insets = myFrame.getInsets();

    Rectangle bounds = new Rectangle(100, 100, 200, 200);
    myFrame.setBounds(bounds);
    myFrame.add("West", this);
    scroll = new Scrollbar(Scrollbar.VERTICAL);
    myFrame.add("East", scroll);
    myFrame.add("Center", this);

    myFrame.addWindowListener(new WindowEventHandler(this));
    scroll.addAdjustmentListener(this);

    // The repaint loop runs until the thread is interrupted.
    new Thread(this).start();
  }

  public void run() {
    while (true) {
      try {
        Thread.sleep(1000);
      } catch (InterruptedException ie) {
        break;
      }
      repaint();
    }
  }

  /**
   * Shows or hides the whole frame, not just the canvas.
   */
  public void setVisible(boolean visible) {
    myFrame.setVisible(visible);
  }

  public void update (Graphics g) {
    paint (g);
  }
  
  public void paint(Graphics g) {
    int w = getSize().width;
    int h = getSize().height;
    Image i = createImage(w, h);
    Graphics g2 = i.getGraphics();

    g2.setColor(LDDebug.BGCOLOR);
    g2.fillRect(0, 0, w, h);
    // The editor itself is passed, so the handler can reach its public frame and scrollbar.
    handler.drawContent (g2, this);
    g2.dispose();

    g.drawImage(i, 0, 0, this);
  }

  public Frame getFrame() {
    return myFrame;
  }

  /**
   * Reports the frame's bounds rather than the canvas's own.
   */
  public Rectangle getBounds() {
    return myFrame.getBounds();
  }

  public Scrollbar getScrollbar() {
    return scroll;
  }

  /**
   * The scrollbar position becomes the first row the handler draws.
   */
  public void adjustmentValueChanged(AdjustmentEvent ae) {
    handler.setDisplayStart(ae.getValue());
    repaint();
  }

  protected LHVariableHandler handler;
  private Frame myFrame;
  private Insets insets;
  private Scrollbar scroll;
}
