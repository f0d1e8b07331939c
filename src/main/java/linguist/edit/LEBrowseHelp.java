package linguist.edit;

import ice.htmlbrowser.Browser;
import ice.htmlbrowser.Document;

import java.awt.Color;
import java.awt.Frame;
import java.awt.List;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

/**
 * Finds HTML help for a token and shows it in one help frame shared by all instances, because the
 * browser, frame and search thread are static. Each instance keeps its own chooser popup.
 */
class LEBrowseHelp implements Runnable, ItemListener {

  // this class handles the popup menu logic for HTML help
  
  static class WindowEventHandler extends WindowAdapter {
    private LEBrowseHelp owner;
    public void windowClosing(WindowEvent event) {
      ((Document)LEBrowseHelp.browser).dispose();
      LEBrowseHelp.frame.dispose();
      // Clearing browser makes the next browse call build a new frame.
      LEBrowseHelp.browser = null;
    }
    WindowEventHandler(LEBrowseHelp owner) {
      super();
      this.owner = owner;
    }
  }

  static class ComponentEventHandler extends ComponentAdapter {
    private LEBrowseHelp owner;
    /**
     * Moving or resizing the help frame stores its bounds in the preferences, so a recreated frame
     * reopens there.
     */
    public void componentMoved(ComponentEvent e) {
      owner.repaint();
    }
    public void componentResized(ComponentEvent e) {
      owner.repaint();
    }
    ComponentEventHandler(LEBrowseHelp owner) {
      super();
      this.owner = owner;
    }
  }

  // fields
  private static Browser browser = null;
  private Window window = null;
  private static Thread thread = null;
  private static Frame frame;
  private LEEdit editor;
  private String token;
  private String[] packages;
  private int x, y;
  
  // constructors

  LEBrowseHelp(LEEdit editor, String file) {
    this.editor = editor;
    browse("linguist/doc/" + file);
  }

  LEBrowseHelp(LEEdit editor, String selectedToken,
               String [] packages, int x, int y) {
    this.token = selectedToken;
    this.packages = packages;
    this.editor = editor;
    this.x = x;
    this.y = y;
    // A search still showing its chooser is interrupted, which disposes that chooser at once.
    if (thread != null) {
      thread.interrupt();
    }
    (thread = new Thread(this)).start();
  }

  // thread run

  public void run() {
    // search for help on the selected token
    Vector vec = new Vector();
    for (int i = 0; i < packages.length; i++) {
      // Paths are relative to the working directory. A package counts only if it has
      // doc/<token>.html.
      String helpFile = "linguist/" + packages[i] +
        "/doc/" + token + ".html";
      if (new File(helpFile).exists()) {
        vec.addElement(packages[i]);
      }
    }
    // check the results 
    int size = vec.size();
    // One match opens directly, several give a chooser, and none does nothing.
    if (size == 1) {
      // bring up the help file
      String name = "linguist/" +
        ((String)vec.elementAt(0)) + "/doc/" + token;
      browse(name);
    } else if (size > 1) {
      // allow the user to choose a package
      List list = new List(vec.size());
      list.setBackground(new Color(255,251,240));
      for (int i = 0; i < vec.size(); i++) {
        list.add(((String)vec.elementAt(i))+"."+token);
      }
      // create a popup 
      window = new Window(editor);
      window.add(list);
      Point point = editor.getLocation();
      window.setLocation(point.x+x,point.y+y);
      window.setSize(120,100);
      window.validate();
      window.show();
      // add the handler for the list
      list.addItemListener(this);
      // close the popup after a few seconds
      try {
        // The chooser closes itself after five seconds. thread is cleared only on this timeout.
        Thread.sleep(5000);
        disposeWindow();
        thread = null;
      } catch (InterruptedException e) {
        disposeWindow();
      }
    }
  }
  
  // dispose of pop up window

  private void disposeWindow() {
    if (window != null) {
      window.dispose();
    }
  }

  // ItemListener

  public void itemStateChanged(ItemEvent e) {
    if (e.getStateChange() != ItemEvent.SELECTED)return;
    List list = (List)e.getItemSelectable();
    String selected = list.getSelectedItem();
    // Items read "package.token" and are split at the first dot, giving the package before it and
    // the token after.
    int i = selected.indexOf(".");
    String newTitle = "linguist/" +
      selected.substring(0,i) + "/doc/" +
      selected.substring(i+1);
    browse(newTitle);
    disposeWindow();
  }

  // view a specific help file

  private void browse(String selected) {
    // create the browser if one doesn't already exist
    if (browser == null) {
      frame = new Frame();
      frame.setBounds(editor.getPrefs().helpBounds);
      browser = new Browser();
      frame.add(browser);
      frame.validate();
      frame.addWindowListener(new WindowEventHandler(this));
      frame.addComponentListener(new ComponentEventHandler(this));
    }
    frame.setTitle(selected);
    frame.show();
    // Callers pass the path without its extension. ".html" is added here, and the path is resolved
    // under user.dir.
    String url = "file:///"+System.getProperty("user.dir")+
      "/"+selected+".html";      
    ((Document)browser).gotoLocation(url);
  } 

  // repaint the frame

  private void repaint() {
    frame.repaint();
    editor.getPrefs().helpBounds = frame.getBounds();
  }
}
