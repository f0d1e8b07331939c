/*
 * A dialog listing each program the debugger has registered, with its running or paused state, the
 * current one in blue. Clicking a line selects that script through the debugger. The scrollbar
 * sets startLine, the index of the first program drawn, and both the painting and the click
 * mapping count from it. paint re-measures the name column only when the number of programs
 * changes, then resets the scrollbar range to match.
 */
package linguist.debug;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import linguist.runtime.LRProgram;

public class LDModules extends Canvas
  implements AdjustmentListener
{
  static class MouseEventHandler
    extends MouseAdapter
  {
    private LDModules modules;

    public void mousePressed(MouseEvent e) {
      // Lines are 12 pixels, matching paint. For example, y = 20 gives (20 - 2) / 12 = 1, which
      // selects program startLine + 1; clicks below the last program do nothing.
      int line = (e.getY() - 2) / 12;

      // Select the script shown on the clicked line
      for (int i=modules.startLine; i<modules.debugger.countModules(); i++) {
        if (--line < 0) {
          modules.debugger.selectScript (i);
          break;
        }
      }
    }

    MouseEventHandler(LDModules modules) {
      super();
      this.modules = modules;
    }
  }

  public LDModules(LDDebug debugger) {
    this.debugger = debugger;
    myWindow = new Dialog (debugger.getFrame(), "Script List");

    myWindow.addNotify();
    myWindow.setLayout(new BorderLayout());
    insets = myWindow.getInsets();

    // Bounds come from the debugger's saved preferences, and getBounds reports the dialog's bounds
    // so exit can save them.
    Rectangle bounds = debugger.getPrefs().moduleBounds;
    myWindow.setBounds(bounds);
    myWindow.add("West", this);
    scroll = new Scrollbar (Scrollbar.VERTICAL);
    myWindow.add("East", scroll);
    myWindow.add("Center", this);
    myWindow.setBounds(bounds);

    myWindow.show();
    myWindow.setBounds(bounds);
    scroll.addAdjustmentListener(this);
    addMouseListener(new MouseEventHandler(this));
  }

  public Rectangle getBounds () {
    return myWindow.getBounds ();
  }

  public LDPrefs getPrefs () {
    return debugger.getPrefs ();
  }

  public void setVisible (boolean visible) {
    myWindow.setVisible (visible);
  }

  public void toFront () {
    myWindow.toFront ();
  }

  public void update (Graphics g) {
    paint (g);
  }

  public void paint (Graphics g) {
    int w = getSize().width;
    int h = getSize().height;

    g.setColor(LDDebug.BGCOLOR);
    g.fillRect(0, 0, w, h);

    Font f = new Font("Courier", Font.PLAIN, 12);
    g.setFont(f);
    FontMetrics fm = g.getFontMetrics(f);

    // The first baseline is 14, and each program takes 12 pixels.
    int row = 2 + 12;
    LRProgram module = debugger.getProgram ();

    // moduleCount starts at 0, so the first paint always measures. For example, names 40 and 70
    // pixels wide put the status column at 10 + 70 + 10 = 90.
    if (moduleCount != debugger.countModules ()) {
      nameWidth = 0;
      moduleCount = debugger.countModules ();
      for (int i=0; i<moduleCount; i++) {
        int i2 = fm.stringWidth (debugger.getModule (i).getScriptName ());
        if (i2 > nameWidth)
          nameWidth = i2;
      }
    }

    for (int i=startLine; i<moduleCount; i++) {
      LRProgram p = debugger.getModule (i);
      if (p == module)
        g.setColor (Color.blue);
      else
        g.setColor (Color.black);

      g.drawString (p.getScriptName (), 10, row);
      g.drawString (debugger.isRunning (i) ? "running" : "paused",
                    10 + nameWidth + 10, row);

      row += 12;
      if (row >= h)
        break;
    }

    // The thumb covers one screen of lines. For example, h = 100 gives 8 lines, a block step of 7,
    // and with 20 programs a value range of 0 to 20 - 8 = 12.
    int lines = h / 12;
    scroll.setMinimum (0);
    scroll.setUnitIncrement (1);
    scroll.setBlockIncrement (lines - 1);
    scroll.setVisibleAmount (moduleCount <= lines ? moduleCount : lines);
    scroll.setMaximum (moduleCount);
    scroll.setValue (startLine);
  }

  /**
   * The scroll position becomes the first program drawn and clicked.
   */
  public void adjustmentValueChanged (AdjustmentEvent ae) {
    startLine = ae.getValue ();
    repaint ();
  }

  private LDDebug debugger;
  private Dialog myWindow;
  private Insets insets;
  private Scrollbar scroll;
  private LDModules modules;
  private int startLine;
  private int moduleCount;
  private int nameWidth;
}
