package linguist.edit;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Locale;
import java.util.Vector;

/* [ Prefs for the user ] */

class LEPrefs implements Serializable, Cloneable {
    
    /**
     * Object.clone is shallow: the clone shares keyTrans, the arrays and the rectangles with this
     * one. The fallback returns defaults.
     */
    public LEPrefs cloneMe() {
        try {
            return (LEPrefs) clone();
        } catch(CloneNotSupportedException e) {
            return new LEPrefs();
        }
    }

    LEPrefs() {
        keyTrans = new Vector(); 
        extensions = new String [] {".ls"};
        script = null;
        packages = new String [] {"basic", "window", "graphics", "media"};
    }
    
    /**
     * Window bounds as x, y, width, height in screen pixels; messageBounds follows the messages
     * window when it moves.
     */
    Rectangle bounds = new Rectangle(100, 100, 400, 200);
    Rectangle helpBounds = new Rectangle(140, 140, 400, 300);
    Rectangle messageBounds = new Rectangle(100, 340, 400, 100);

  // tab size
    int tabSize = 3;
    Locale locale = Locale.UK;

  // vector to hold character translations
    Vector keyTrans;

  // list of accepted file extensions
    String [] extensions;
  // user selected script
    String script;
    String [] packages;

  // background colour of edit screen 
    Color background = new Color(255, 251, 240);
}
