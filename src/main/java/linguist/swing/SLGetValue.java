/*
 * Parses the swing value phrases that start with "the" and returns an LVValue that reads the
 * property when it is evaluated, or null so that other parsers can try. Tokens are read in order:
 * an optional "inner", then either an edge or size word followed by "of" and a component name, or
 * one of the mouse, key, target and screen words. numeric is cleared only for the key and target
 * values.
 */
package linguist.swing;

import linguist.handler.LHHandler;
import linguist.main.LLCompiler;
import linguist.main.LLError;
import linguist.main.LLGetValue;
import linguist.swing.handler.SHComponent;
import linguist.swing.value.SVBottom;
import linguist.swing.value.SVHeight;
import linguist.swing.value.SVKeyChar;
import linguist.swing.value.SVLeft;
import linguist.swing.value.SVMouse;
import linguist.swing.value.SVRight;
import linguist.swing.value.SVScreenHeight;
import linguist.swing.value.SVScreenSize;
import linguist.swing.value.SVScreenWidth;
import linguist.swing.value.SVTarget;
import linguist.swing.value.SVTop;
import linguist.swing.value.SVWidth;
import linguist.value.LVValue;

/**
 * Swing value parser. Phrases: the [inner] left/top/right/bottom of X, the width/height of X, the
 * mouse left/top, the key, the target, the screen width/height/size. "inner" gives the edges
 * inside the insets of X. A null return means no phrase here matched.
 */
public class SLGetValue extends LLGetValue {

  public LVValue getValue(LLCompiler c) throws LLError {
    compiler = c;
    // Values count as numeric unless a branch below clears this.
    numeric = true;
    if (!tokenIs("the")) {
      return null;
    }
    getNextToken();
    boolean inset = false;
    if (tokenIs("inner")) {
      inset = true;
      getNextToken();
    }
    if (tokenIs("left") || tokenIs("top") || tokenIs("right") || tokenIs("bottom")
        || (!inset && (tokenIs("width") || tokenIs("height")))) {
      String edge = getToken();
      skip("of");
      // findSymbol resolves the name after "of"; a symbol that is not a component gives null
      // rather than an error.
      LHHandler h = findSymbol();
      if (!(h instanceof SHComponent)) {
        return null;
      }
      SHComponent component = (SHComponent) h;
      if (edge.equals("left")) {
        return new SVLeft(component, inset);
      } else if (edge.equals("top")) {
        return new SVTop(component, inset);
      } else if (edge.equals("right")) {
        return new SVRight(component, inset);
      } else if (edge.equals("bottom")) {
        return new SVBottom(component, inset);
      } else if (edge.equals("width")) {
        return new SVWidth(component);
      }
      // Only height can reach this line, since the test above admits just six words.
      return new SVHeight(component);
    }
    // An "inner" that did not lead to an edge matches no other phrase.
    if (inset) {
      return null;
    }
    if (tokenIs("mouse")) {
      getNextToken();
      if (tokenIs("left")) {
        // false is passed for the mouse left and true for the mouse top.
        return new SVMouse(getProgram(), false);
      } else if (tokenIs("top")) {
        return new SVMouse(getProgram(), true);
      }
    } else if (tokenIs("key")) {
      numeric = false;
      return new SVKeyChar(getProgram());
    } else if (tokenIs("target")) {
      numeric = false;
      return new SVTarget(getProgram());
    } else if (tokenIs("screen")) {
      getNextToken();
      if (tokenIs("width")) {
        return new SVScreenWidth();
      } else if (tokenIs("height")) {
        return new SVScreenHeight();
      } else if (tokenIs("size")) {
        return new SVScreenSize();
      }
    }
    // Also reached when "mouse" or "screen" is followed by a word not listed above.
    return null;
  }
}
