package linguist.debug;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import linguist.handler.LHConstant;
import linguist.handler.LHHandler;
import linguist.handler.LHImport;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRProgram;

/**
 * directly instantiates a single dialog box in which user
 * scripts are displayed
 */

public class LDScript extends Canvas implements AdjustmentListener {

  private LDDebug debugger;                // the debugger
  private Dialog myWindow;                 // the actual dialog
  private Insets insets;                   // insets of the dialog
  private LRProgram currentProgram;     // the program we are stopped at
  private Scrollbar scroll;                // the scrollbar
  private int startLine;                   // top line
  private int scriptSize;                  // number of lines
  private int pc;                          // current program counter

  /**
   * Maps a click to a displayed row and toggles a watch on variable handlers or a breakpoint on
   * other handlers. Constants and imports are left unchanged.
   */
  static class MouseEventHandler extends MouseAdapter {
    private LDScript owner;
    public void mousePressed(MouseEvent event) {
      // Rows are 12 pixels high, so a click at y = 30 gives row 2, the third distinct line from
      // startLine.
      int row = (event.getY()-2) / 12;
      String prevLine = "";
      for (int i = owner.startLine; i < owner.currentProgram.size(); i++) {
        LHHandler h = owner.currentProgram.getHandler(i);
        int j = h.getLine();
        String nextLine = owner.currentProgram.getLine(j);
        // Consecutive handlers on one source line share a row, so only a change of line uses up a
        // row. The first handler of the clicked row is the one toggled.
        if (!nextLine.equals(prevLine)) {
          row--;
        }
        prevLine = nextLine;
        if (row < 0) {
          if (h instanceof LHVariableHandler) {
            ((LHVariableHandler)h).toggleWatch();
          } else if (!(h instanceof LHConstant) &&
                     !(h instanceof LHImport)) {
            h.toggleBreakpoint();
          }
          // Toggling a watch changes which variables the debugger has to list.
          owner.debugger.invalidateVariables();
          break;
        }
      }
      owner.repaint();
    }
    MouseEventHandler(LDScript owner) {
      super();
      this.owner = owner;
    }
  }

  //************************************************************
  //**                       constructor                      **
  //************************************************************

  /**
   * connects to the debugger and draws the window
   */

  public LDScript(LDDebug debugger) {
    this.debugger = debugger;
    // create the dialog box
    myWindow = new Dialog(debugger.getFrame(), "");
    Container cpane = new Panel(new BorderLayout());
    insets = myWindow.getInsets();
    myWindow.setBounds(debugger.getPrefs().scriptBounds);
    setBackground(LDDebug.BGCOLOR);
    // create the scrollbar
    scroll = new Scrollbar(Scrollbar.VERTICAL);
    // add stuff to the container
    cpane.add(BorderLayout.EAST, scroll);
    cpane.add(BorderLayout.CENTER, this);
    myWindow.add(cpane);
    myWindow.validate();
    // The stored bounds are applied again after validate and show, so the dialog ends up at the
    // saved preference bounds once displayed.
    myWindow.setBounds(debugger.getPrefs().scriptBounds);
    myWindow.show();
    myWindow.setBounds(debugger.getPrefs().scriptBounds);
    // install handlers
    scroll.addAdjustmentListener(this);
    // redraw with global program
    drawScript((LHHandler)debugger.getProgram().elementAt(1));
    addMouseListener(new MouseEventHandler(this));
  }

  //************************************************************
  //**                         setTitle                       **
  //************************************************************

  /**
   * set the title of the window
   */

  public void setTitle() {
    myWindow.setTitle("Script Observer - " +
                      debugger.getScriptName());
  }

  //************************************************************
  //**                          draw                          **
  //************************************************************

  /**
   * shows the script of the given handler, scrolled to its line
   */

  public void drawScript(LHHandler currentHandler) {
    // we want to make sure we only draw the script
    // for the current handler, and count lines as we go
    if (currentHandler.getProgram() != currentProgram) {
      // calculate script size
      currentProgram = currentHandler.getProgram();
      setTitle();
      // scriptSize counts distinct consecutive source lines plus one, and is recounted only when
      // the program changes.
      scriptSize = 0;
      String prevLine = "";
      for (int i = 0; i < currentProgram.size(); i++) {
        int j = 
          currentProgram.getHandler(i).getLine();
        String nextLine = currentProgram.getLine(j);
        if (!nextLine.equals(prevLine)) {
          scriptSize++;
        }
        prevLine = nextLine;
      }
      scriptSize++;
    }
    // get new size
    int amount = currentProgram.size();
    int linesOnScreen = getSize().height / 12;
    // configure the scroll bar
    scroll.setMinimum(0);
    scroll.setUnitIncrement(1);
    scroll.setBlockIncrement(linesOnScreen-1);
    scroll.setVisibleAmount((amount<=linesOnScreen) ?
                            amount : linesOnScreen);
    scroll.setMaximum(amount);
    // get current line we are stopped at
    pc = currentHandler.getPC();
    int viewSize = getSize().height / 12;
    // Centre the current handler: a 240-pixel canvas gives viewSize 20, so pc 50 gives startLine
    // 40. Index 0 is never shown because startLine is held at 1 or more.
    startLine = pc - (viewSize / 2);
    if (startLine < 1) {
      startLine = 1;
    }
    // When fewer than a screenful of handlers remain past startLine, the view is moved back to
    // end at the last handler, one row short of a screenful since paint may draw one row fewer
    // than fit, again not below 1.
    if (currentProgram.size() - startLine < viewSize) {
      startLine = currentProgram.size()-viewSize+1;
      if (startLine < 1) {
        startLine = 1;
      }
    }
    repaint();
  }

  //************************************************************
  //**              double-buffered repaint                   **
  //************************************************************

  /**
   * double buffered redrawing
   */

  public void update(Graphics g) {
    // Skips the default clear before paint. Paint fills the whole background off screen itself, so
    // the canvas does not flicker.
    paint(g);
  }

  //************************************************************
  //**                       paint methods                    **
  //************************************************************

  /**
   * actually paints the canvas when repaint() is used
   */

  public void paint(Graphics g) {
    // create off-screen canvas
    int w = getSize().width;
    int h = getSize().height;
    Image offScreen = createImage(w,h);
    Graphics offGraphics = offScreen.getGraphics();
    // draw background
    offGraphics.setColor(LDDebug.BGCOLOR);
    offGraphics.fillRect(0,0,w,h);
    if (currentProgram != null) {
      // set font
      offGraphics.setFont(new Font("Courier",Font.PLAIN,12));
      // draw the script, skipping repeated lines
      int y = 14;
      String prevLine = "";
      for (int i = startLine; i < currentProgram.size(); i++) {
        // draw breakpoint or watch symbol
        LHHandler h2 = currentProgram.getHandler(i);
        int j = h2.getLine();
        // Markers are drawn for every handler, so several handlers on one source line all mark the
        // same row.
        if (h2 instanceof LHVariableHandler) {
          if (((LHVariableHandler)h2).isWatch()) {
            offGraphics.setColor(Color.blue);
            offGraphics.fillRect(4,y-6,4,4);
          }
        } else if (h2.isBreakpoint()) {
          offGraphics.setColor(Color.red);
          offGraphics.fillRect(4,y-6,4,4);
        }
        // draw line, in blue when it holds the current handler
        if (j == currentProgram.getHandler(pc).getLine()) {
          offGraphics.setColor(Color.blue);
        } else {
          offGraphics.setColor(Color.black);
        }
        String nextLine =
          currentProgram.getLine(j).replace('\t',' ');
        if (!nextLine.equals(prevLine)) {
          offGraphics.drawString(nextLine,10,y);
          y+= 12;
        }
        prevLine = nextLine;
        // Stop once the next baseline reaches the canvas height.
        if (y >= h) break;
      }
    }
    // clean up
    offGraphics.dispose();
    // flush to screen
    g.drawImage(offScreen,0,0,this);
    // adjust scroll bar
    scroll.setValue(startLine);
  }

  //************************************************************
  //**                    AdjustmentListener                  **
  //************************************************************

  /**
   * handle new scroller movements
   */

  public void adjustmentValueChanged(AdjustmentEvent e) {
    // The scrollbar sets the top handler index directly, and paint writes the same value back.
    startLine = e.getValue();
    repaint();
  }

  //************************************************************
  //**                 Window Management Methods              **
  //************************************************************

  /** set visible to true if show is true */

  public void setVisible(boolean show) {
    myWindow.setVisible(show);
  }

  /** bring the window to the front */

  public  void toFront() {
    myWindow.toFront();
  }

  /** return the bounds of the window */

  public Rectangle getBounds() {
    return myWindow.getBounds();
  }

}
