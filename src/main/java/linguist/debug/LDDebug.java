/*
 * A debugger window that holds one LDDebugData per registered program, lists the current program's
 * watched variables, and decides for each handler node passed to execute whether it runs or the
 * program pauses there. The constructor builds the frame from saved preferences, hands itself to
 * the program's init and starts a thread that repaints every second. newScript must register a
 * program before the painting, selection and button code runs, since they all index data, and its
 * first call also creates the script and module windows the other methods repaint. The Run, Pause
 * and Step buttons only set per-program flags and requeue the held node's PC. execute reads those
 * flags on the next node, and exit saves window bounds and stops every program.
 */
package linguist.debug;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;
import java.util.Vector;

import linguist.handler.LHHandler;
import linguist.handler.LHRun;
import linguist.handler.LHSystemOut;
import linguist.handler.LHVariableHandler;
import linguist.main.LLScript;
import linguist.runtime.LRError;
import linguist.runtime.LRProgram;

public class LDDebug extends Canvas
  implements Runnable, ActionListener
{
  /**
   * Closing the frame runs the full exit, so preferences are saved and all programs stopped.
   */
  static class WindowEventHandler
    extends WindowAdapter
  {
    private LDDebug debug;

    public void windowClosing(WindowEvent e) {
      debug.exit();
    }

    WindowEventHandler(LDDebug debug) {
      super();
      this.debug = debug;
    }
  }

  static class MouseEventHandler
    extends MouseAdapter
  {
    private LDDebug debug;

    public void mousePressed(MouseEvent e) {
      // Rows are 12 pixels, matching paint. For example, y = 30 gives (30 - 4) / 12 = 2, and the
      // loop below counts down to the third watched variable.
      int line = (e.getY() - 4) / 12;

      // First count up number of watched variables
      Vector vars = debug.getProgram();
      // Only watched variables are counted, in the same order paint draws them, so the row number
      // indexes this list; a click below the last row finds nothing.
      Vector watchVars = new Vector();
      if (vars != null) {
	for (int i=0; i<vars.size(); i++) {
          LHHandler var = (LHHandler)vars.elementAt(i);
          if (var instanceof LHVariableHandler) {
            LHVariableHandler vh = (LHVariableHandler)var;
            if (vh.isWatch())
              watchVars.addElement(vh);
          }
        }
        for (int i=0; i<watchVars.size(); i++) {
          if (--line < 0) {
            if (watchVars.elementAt(i) instanceof LHVariableHandler) {
              LDPropertyEditor pe =
                ((LHVariableHandler)watchVars.elementAt(i)).getDebugHandler ();
              // The editor is registered before it is shown; addPropertyEditor ignores one already
              // held.
              debug.addPropertyEditor(pe);
              pe.setVisible(true);
            }
            break;
          }
        }
      }
    }

    MouseEventHandler(LDDebug debug) {
      super();
      this.debug = debug;
    }
  }

  /**
   * Per-program debug state. handler is the last node passed to execute and is what Run and Step
   * requeue. run means continuous execution, step lets exactly one node through, stepped makes the
   * next debuggable node pause, runFirst skips the breakpoint test once, and runPause is set when
   * a step goes through an LHRun node.
   */
  class LDDebugData {
    LRProgram program;
    LHHandler handler;
    boolean runFirst;
    boolean run;
    boolean step;
    boolean stepped;
    boolean runPause;

    LDDebugData(LRProgram program) {
      this.program = program;
      handler = null;
      runPause = false;
      stepped = false;
      step = false;
      run = false;
      runFirst = false;
    }
  }

  public Frame getFrame() {
    return myFrame;
  }

  public LDPrefs getPrefs() {
    return prefs;
  }

  /**
   * The current program is the one selected in the module list, index 0 until selectScript changes
   * it.
   */
  public LRProgram getProgram() {
    return data[currentProgram].program;
  }

  public String getScriptName() {
    return data[currentProgram].program.getScriptName();
  }

  public LRProgram getModule(int i) {
    return data[i].program;
  }

  public int countModules() {
    return data.length;
  }

  /**
   * The module list uses this to print running or paused beside each script.
   */
  public boolean isRunning(int i) {
    return data[i].run;
  }

  /**
   * Preferences are loaded before their bounds are used, and addNotify creates the frame's peer so
   * getInsets returns real values.
   */
  public LDDebug(LRProgram program, String name, LLScript[] script,
                 String[] requires, String param, boolean allowExit,
                 LHSystemOut out)
  {
    myFrame = new Frame ("Linguist - paused");
    this.program = program;
    this.systemOut = out;
    programName = name;
    programPackages = requires;
    programScript = script;
    programParam = param;
    exitEnable = allowExit;
    prefs = getPreferences ();

    myFrame.setLayout(new BorderLayout());
    myFrame.addNotify();
    insets = myFrame.getInsets();

    Rectangle bounds = getPrefs ().varsBounds;
    myFrame.setBounds(bounds);
    setBackground(BGCOLOR);

    Panel p = new Panel();
    p.setLayout(null);
    p.setBounds(0, 0, 200, 30);
    p.setBackground(BGCOLOR);

    runButton = new Button("Run");
    runButton.setBounds(20, 5, 50, 20);
    runButton.addActionListener(this);
    p.add(runButton);

    pauseButton = new Button ("Pause");
    // Run and Pause share one position; updateButtons and the button handler keep only one of them
    // visible.
    pauseButton.setBounds(20, 5, 50, 20);
    pauseButton.addActionListener(this);
    p.add (pauseButton);

    stepButton = new Button("Step");
    stepButton.setBounds(80, 5, 50, 20);
    stepButton.addActionListener(this);
    p.add (stepButton);

    exitButton = new Button("Exit");
    exitButton.setBounds(140, 5, 50, 20);
    exitButton.addActionListener(this);
    p.add(exitButton);

    myFrame.add("North", p);
    myFrame.add("Center", this);

    myFrame.show();
    myFrame.addWindowListener(new WindowEventHandler(this));
    addMouseListener(new MouseEventHandler(this));

    propertyEditors = new Hashtable ();

    data = null;
    currentProgram = 0;

    // data is still null here, and currentProgram 0 makes the first program registered the current
    // one.
    program.init (null, this, programName, programScript, programPackages,
                  programParam, exitEnable, 0, systemOut);

    // The repaint thread keeps watched values current while the program runs; an interrupt ends
    // its loop.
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
   * Registers a program once; a program already held (a module run again) only gets its index
   * back. Each new one is appended, so its index equals the old array length.
   */
  public void newScript (LRProgram program) {
    if (data == null) {
      data = new LDDebugData [1];
      data [0] = new LDDebugData (program);
      program.setDebugScriptIndex (0);
      // The first program starts with run false, so it is paused until Run or Step is pressed.
      scriptWindow = new LDScript (this);
      moduleWindow = new LDModules (this);
      return;
    }
    else for (int i=0; i<data.length; i++)
      if (data [i].program == program) {
        program.setDebugScriptIndex (i);
        return;
      }

    // The array grows by one per new program, keeping earlier indexes valid because they were
    // already handed out through setDebugScriptIndex.
    LDDebugData ndd [] = new LDDebugData [data.length+1];
    int i;

    for (i=0; i<data.length; i++)
      ndd [i] = data [i];
    ndd [i] = new LDDebugData (program);
    data = ndd;

    // A new script starts in run mode unless the current script has runPause set, which it clears.
    if (data [currentProgram].runPause)
      data [currentProgram].runPause = false;
    else
      data [i].run = true;
    program.setDebugScriptIndex (i);
    moduleWindow.repaint ();
  }

  public void addPropertyEditor (LDPropertyEditor pe) {
    // The table is keyed by the editor itself, so it acts as a set of open editors.
    if (!propertyEditors.containsKey (pe))
      propertyEditors.put (pe, pe);
  }

  public void removePropertyEditor (LDPropertyEditor pe) {
    if (propertyEditors.containsKey (pe))
      propertyEditors.remove (pe);
  }

  /**
   * Selecting the shown script does nothing. Otherwise the script window moves to that program's
   * last node, and column widths are recomputed because the watched variables differ.
   */
  public void selectScript (int index) {
    if (currentProgram != index) {
      currentProgram = index;
      moduleWindow.repaint ();
      scriptWindow.drawScript (data [index].handler);
      invalidateVariables ();
      updateButtons ();
      repaint ();
    }
  }

  private void updateButtons () {
    if (data [currentProgram].run) {
      pauseButton.setVisible (true);
      runButton.setVisible (false);
      myFrame.setTitle ("Linguist - running");
    } else {
      runButton.setVisible (true);
      pauseButton.setVisible (false);
      myFrame.setTitle ("Linguist - paused");
    }
  }

  /**
   * Reads serialized preferences from LDB.prefs in the working directory. A missing file, unknown
   * class or wrong type all yield defaults.
   */
  private LDPrefs getPreferences () {
    try {
      FileInputStream stream = new FileInputStream ("LDB.prefs");
      ObjectInputStream ois = new ObjectInputStream (stream);
      prefs = (LDPrefs)ois.readObject ();
      ois.close ();
      return prefs;
    } catch (ClassNotFoundException cnfe) {
    } catch (ClassCastException cce) {
    } catch (IOException ioe) {
    }
    return new LDPrefs ();
  }

  /**
   * Synchronized so that nodes from different programs are judged one at a time against the shared
   * flags. A node that is not executed, because of a breakpoint or a pause, yields 0. Example:
   * with the current program paused, Step sets step; the requeued node runs, setting stepped and
   * clearing step. The next debuggable node then pauses, is drawn and clears stepped.
   */
  public synchronized int execute (LHHandler node, int index)
    throws LRError
  {
    int retval = 0;

    data [index].handler = node;
    handler = node;
    // Nodes that opt out of debugging bypass every flag and always run.
    if (!node.allowDebug ())
      return node.execute ();

    if (data [index].run) {
      // Set by Run, so the node the program was held on runs even if it is a breakpoint.
      if (data [index].runFirst) {
        data [index].runFirst = false;
        retval = node.execute ();
      } else
        if (node.isBreakpoint ()) {
        // A breakpoint ends run mode without executing the node; only the current program's window
        // changes, but the module list shows the new status.
        data [index].run = false;
        if (index == currentProgram) {
          pauseButton.setVisible (false);
          runButton.setVisible (true);
          myFrame.setTitle ("Linguist - at breakpoint");
          scriptWindow.drawScript (node);
        }
        moduleWindow.repaint ();
      } else {
        retval = node.execute ();
      }
    }
    // For the current program the step is used up and turned into stepped. For another program
    // step is not cleared, so each of its nodes keeps running here.
    if (data [index].step) {
      if (index == currentProgram) {
        data [index].stepped = true;
        data [index].step = false;
        myFrame.setTitle ("Linguist - stepping");
        if (node instanceof LHRun)
          data [index].runPause = true;
      }
      retval = node.execute ();
    } else if (data [index].stepped) {
      if (index == currentProgram)
        if (node instanceof LDNoStep) {
          retval = node.execute ();
      } else {
        if (node.isBreakpoint ())
          myFrame.setTitle ("Linguist - at breakpoint");
        else
          myFrame.setTitle ("Linguist - paused");
        currentProgram = index;
        scriptWindow.drawScript (node);
        data [index].stepped = false;
      } else {
        retval = node.execute ();
      }
    }

    return retval;
  }
  
  public void actionPerformed (ActionEvent ae) {
    LDDebugData dd = data [currentProgram];
    String action = ae.getActionCommand ();
    // Run requeues the held node's PC, with its queue data, so the program resumes there; runFirst
    // keeps a breakpoint on that node from stopping it again. The title and buttons change first,
    // since the program may reach a breakpoint at once.
    if (action.equals ("Run")) {
      dd.runFirst = true;
      dd.run = true;
      dd.step = false;
      myFrame.setTitle ("Linguist - running");

      runButton.setVisible (false);
      pauseButton.setVisible (true);
      // Needs dd.handler set, meaning execute has already seen a node of this program.
      dd.program.addQueue (dd.handler.getPC (), dd.program.getQueueData ());
    } else if (action.equals ("Pause")) {
      // Pause works as a step: the next node runs once and the one after it pauses.
      dd.step = true;
      dd.run = false;
      myFrame.setTitle ("Linguist - paused");

      pauseButton.setVisible (false);
      runButton.setVisible (true);
    } else if (action.equals ("Step")) {
      // Step is ignored while running; while paused it requeues the held node so execute sees it
      // with step set.
      if (!dd.run) {
        dd.step = true;
        dd.program.addQueue (dd.handler.getPC (), dd.program.getQueueData());
      }
    } else if (action.equals ("Exit"))
      exit ();
    // The module list is repainted after every button so its running and paused labels follow the
    // flags.
    moduleWindow.repaint ();
  }

  public void exit () {
    // Bounds of all three windows are saved. A write failure is printed, and shutdown still goes
    // ahead.
    prefs.varsBounds = myFrame.getBounds ();
    prefs.scriptBounds = scriptWindow.getBounds ();
    prefs.moduleBounds = moduleWindow.getBounds ();
    try {
      FileOutputStream fos = new FileOutputStream ("LDB.prefs");
      ObjectOutputStream oos = new ObjectOutputStream (fos);
      oos.writeObject (prefs);
      oos.flush ();
      oos.close ();
    } catch (IOException ioe) {
      System.out.println (ioe);
    }
    myFrame.dispose();
    // Stops every registered program, the first (which may end the application) last.
    for (int i = data.length - 1; i >= 0; i--)
      data [i].program.stop ();
  }

  /**
   * Forces the columns to be resized at the next paint.
   */
  public void invalidateVariables() {
    invalid = true;
    repaint();
  }

  /**
   * Skips the default clear before paint, since paint covers the whole canvas with an off-screen
   * image.
   */
  public void update (Graphics g) {
    paint (g);
  }
  
  public void paint(Graphics g) {
    if (invalid)
      recalculateSizes(g);

    int w = getSize().width;
    int h = getSize().height;
    Image i = createImage(w, h);
    Graphics g2 = i.getGraphics();

    g2.setColor(BGCOLOR);
    g2.fillRect(0, 0, w, h);
    g2.setColor(Color.gray);
    g2.fillRect(0, 0, w, 2);
    g2.setColor(Color.black);

    Font f = new Font("Courier", Font.PLAIN, 12);
    g2.setFont(f);

    // The first baseline sits below the 2-pixel gray bar: 2 + 12 + 2 = 16, then 12 pixels per row.
    int row = 2 + 12 + 2;

    Vector vars = getProgram();
    if (vars != null) {
      for (int i2=0; i2<vars.size(); i2++) {
        LHHandler var = (LHHandler)vars.elementAt(i2);
        if (var instanceof LHVariableHandler) {
          LHVariableHandler vh = (LHVariableHandler)var;
          if (vh.isWatch()) {
            g2.drawString(vh.getName(), 4, row);
            g2.drawString(vh.getType(), columnType, row);
            // An array with more than one element shows only its size, such as "array (5)".
            if (vh.getElements() > 1)
              g2.drawString("array ("+vh.getElements()+")", columnValue, row);
            else
              g2.drawString(vh.getOneLineDescription(), columnValue, row);
            row += 12;
          }
          // Drawing stops once a row would fall below the canvas.
          if (row >= h)
            break;
        }
      }

      g2.dispose();
      g.drawImage(i, 0, 0, this);
    }
  }

  /**
   * Places the type and value columns after the widest name and type, each with a 10-pixel gap.
   * For example, a widest name of 60 and a widest type of 30 give columnType = 4 + 60 + 10 = 74
   * and columnValue = 74 + 30 + 10 = 114.
   */
  private void recalculateSizes(Graphics g) {
    Font f = new Font("Courier", Font.PLAIN, 12);
    g.setFont(f);
    FontMetrics fm = g.getFontMetrics(f);

    int maxName = 0;
    int maxType = 0;

    Vector vars = getProgram();
    if (vars != null) {
      for (int i=0; i<vars.size(); i++) {
        LHHandler var = (LHHandler)vars.elementAt(i);
        if (var instanceof LHVariableHandler) {
          LHVariableHandler vh = (LHVariableHandler)var;
          if (vh.isWatch()) {
            int i2 = fm.stringWidth(vh.getName());
            if (i2 > maxName)
              maxName = i2;
    
            i2 = fm.stringWidth(vh.getType());
            if (i2 > maxType)
              maxType = i2;
          }
        }
      }

      columnType = 4 + maxName + 10;
      columnValue = columnType + maxType + 10;
      invalid = false;
    }
  }

  private Frame myFrame;
  /**
   * Indexed by the debug script index each program was given in newScript.
   */
  private LDDebugData [] data;
  private LRProgram program;
  private String programName;
  private String [] programPackages;
  private LLScript programScript [];
  private String programParam;
  private boolean exitEnable;

  private Button runButton;
  private Button pauseButton;
  private Button stepButton;
  private Button exitButton;
  private int currentProgram;
  private LDScript scriptWindow;
  private LDModules moduleWindow;

  private Insets insets;
  private LHHandler handler;
  private LDPrefs prefs;
  private int nextPC = -1;
  private Hashtable propertyEditors;
  private int columnType;
  private int columnValue;
  private boolean invalid = true;
  private LHSystemOut systemOut;
  
  /**
   * Shared background colour, also used by the module list and property editors.
   */
  public static final Color BGCOLOR = new Color(255, 251, 240);
}
