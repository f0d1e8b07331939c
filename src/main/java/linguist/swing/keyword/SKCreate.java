/*
 * Compiles a "create" statement for a declared GUI variable into an SHCreate handler, picking the
 * constructor by the runtime type of the symbol's handler: window, button, label, text panel,
 * cursor, color, font or border. Each branch starts from defaults and then reads optional clauses
 * in a loop until it meets a word it does not know, which it pushes back with unGetToken so the
 * caller reads it next. Borders are passed to SHCreate as an integer kind: 0 empty, 1 etched, 2
 * bevel, 3 line, 4 titled.
 */
package linguist.swing.keyword;

import java.awt.Color;
import java.awt.Cursor;

import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import linguist.handler.LHHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.swing.SLErrors;
import linguist.swing.handler.SHBorder;
import linguist.swing.handler.SHButton;
import linguist.swing.handler.SHColor;
import linguist.swing.handler.SHComponent;
import linguist.swing.handler.SHCreate;
import linguist.swing.handler.SHCursor;
import linguist.swing.handler.SHFont;
import linguist.swing.handler.SHLabel;
import linguist.swing.handler.SHTextPanel;
import linguist.swing.handler.SHWindow;
import linguist.swing.value.SVColor;
import linguist.swing.value.SVFont;
import linguist.swing.value.SVLocation;
import linguist.swing.value.SVScreenCenter;
import linguist.swing.value.SVSize;
import linguist.value.LVConstant;
import linguist.value.LVStringConstant;
import linguist.value.LVValue;

/**
 * SKCreate handles creating the various GUI elements.
 */

public class SKCreate extends SKHandler {

  public String getDescription() {
    return LLErrors.noDescription();
  }

  public String getKeyword() {
    return "create";
  }

  public String[] getOtherWords() {
    return new String[] {"title", "at", "size", "style", "resizable", "hidden",
    "scrolling", "justification", "left", "right", "centre", "center", "top",
    "bottom", "style", "titled", "plain", "line", "bevel", "etched", "in",
    "out", "raised", "lowered"};
  }

  public String getSummary() {
    return "Create a Swing component.";
  }

  public LHHandler handleKeyword() throws LLError {
    getNextToken();
    if (isSymbol()) {
      LHHandler h = getHandler();
      // Window defaults are the title "New Window", centred on the screen, 600 by 400, framed, not
      // resizable and with no parent window.
      if (h instanceof SHWindow) {
        SHWindow parent = null;
        LVValue v = new LVStringConstant("New Window");
        SVLocation l = new SVScreenCenter();
        SVSize s = new SVSize(600, 400);
        boolean frame = true;
        boolean resizable = false;
        // Each pass reads one clause, so clauses may come in any order or repeat, and a later one
        // overrides an earlier one.
        for (;;) {
          getNextToken();
          if (tokenIs("parent")) {
            getNextToken();
            if (isSymbol()) {
              if (getHandler() instanceof SHWindow)
                parent = (SHWindow)getHandler();
              else
                throw new LLError(SLErrors.windowExpected(getToken()));
            }
            else
              throw new LLError(SLErrors.windowExpected(getToken()));
          }
          else if (tokenIs("title")) {
            getNextToken();
            v = getValue();
          }
          else if (tokenIs("at")) {
            getNextToken();
            l = getLocation();
          }
          else if (tokenIs("size")) {
            getNextToken();
            s = getSize();
          }
          else if (tokenIs("style")) {
            // Any style word other than "plain" is consumed and ignored, which leaves the frame
            // on.
            getNextToken();
            if (tokenIs("plain"))
              frame = false;
          }
          else if (tokenIs("resizable"))
            resizable = true;
          else
            break;
        }
        // The token that ended the loop belongs to the next statement, so it is pushed back.
        unGetToken();
        return new SHCreate(line, (SHWindow)h, parent, v, l, s, frame, resizable);
      }
      else if (h instanceof SHButton) {
        // The container is set only when the symbol's handler is a component; a symbol of any
        // other type leaves it null and still builds the button.
        skip("in");
        SHComponent container = null;
        if (isSymbol()) {
          if (getHandler() instanceof SHComponent)
            container = (SHComponent)getHandler();
          // Bit 1 of the type marks a toggle button
          int type = 0;
          LVValue label = new LVStringConstant("");
          SVLocation l = new SVLocation(10, 10);
          // The size stays null unless a size clause appears, while the location defaults to 10,
          // 10.
          SVSize si = null;
          for (;;) {
            getNextToken();
            if (tokenIs("type")) {
              getNextToken();
              // For example, "type toggle" gives type 1, and a button with no type clause keeps 0.
              if (tokenIs("toggle"))
                type |= 1;
              else
                dontUnderstandToken();
            }
            else if (tokenIs("text"))
              label = getNextValue();
            else if (tokenIs("at"))
              l = getNextLocation();
            else if (tokenIs("size"))
              si = getNextSize();
            else
              break;
          }
          unGetToken();
          return new SHCreate(line, (SHButton)h, container, type, label, l, si);
        }
        else
          throw new LLError(SLErrors.containerExpected(getToken()));
      }
      else if (h instanceof SHLabel) {
        // Labels take the same container, text, location and size clauses as buttons, with no type
        // clause.
        skip("in");
        SHComponent container = null;
        if (isSymbol()) {
          if (getHandler() instanceof SHComponent)
            container = (SHComponent)getHandler();
          LVValue label = new LVStringConstant("");
          SVLocation l = new SVLocation(10, 10);
          SVSize si = null;
          for (;;) {
            getNextToken();
            if (tokenIs("text"))
              label = getNextValue();
            else if (tokenIs("at"))
              l = getNextLocation();
            else if (tokenIs("size"))
              si = getNextSize();
            else
              break;
          }
          unGetToken();
          return new SHCreate(line, (SHLabel)h, container, label, l, si);
        }
        else
          throw new LLError(SLErrors.containerExpected(getToken()));
      }
      else if (h instanceof SHTextPanel) {
        // Text panels take the label clauses plus a bare "scrolling" flag, which starts off false.
        skip("in");
        SHComponent c = null;
        if (isSymbol()) {
          if (getHandler() instanceof SHComponent)
            c = (SHComponent)getHandler();
          LVValue t = new LVStringConstant("");
          SVLocation l = new SVLocation(10, 10);
          SVSize si = null;
          boolean scrolling = false;
          for (;;) {
            getNextToken();
            if (tokenIs("text"))
              t = getNextValue();
            else if (tokenIs("at"))
              l = getNextLocation();
            else if (tokenIs("size"))
              si = getNextSize();
            else if (tokenIs("scrolling"))
              scrolling = true;
            else
              break;
          }
          unGetToken();
          return new SHCreate(line, (SHTextPanel)h, c, t, l, si, scrolling);
        }
        else
          throw new LLError(SLErrors.containerExpected(getToken()));
      }
      else if (h instanceof SHCursor) {
        // Each cursor word maps to its java.awt.Cursor constant; any other word goes to
        // dontUnderstandToken and then falls through to return null.
        getNextToken();
        if (tokenIs("default"))
          return new SHCreate(line, (SHCursor)h, Cursor.DEFAULT_CURSOR);
        else if (tokenIs("hand"))
          return new SHCreate(line, (SHCursor)h, Cursor.HAND_CURSOR);
        else if (tokenIs("wait"))
          return new SHCreate(line, (SHCursor)h, Cursor.WAIT_CURSOR);
        else
          dontUnderstandToken();
      }
      else if (h instanceof SHColor) {
        // getColor and getFont read from the current token, so the branch first advances onto the
        // first word of the value.
        getNextToken();
        return new SHCreate(line, (SHColor)h, getColor());
      }
      else if (h instanceof SHFont) {
        getNextToken();
        return new SHCreate(line, (SHFont)h, getFont());
      }
      else if (h instanceof SHBorder) {
        getNextToken();
        // A border needs "style" straight after the variable; otherwise compiling stops with a
        // style-required error.
        if (tokenIs("style")) {
          // Each inset starts at zero, so "style empty top 5" sets only the top inset and leaves
          // the other three at 0.
          LVValue top = new LVConstant(0L);
          LVValue left = new LVConstant(0L);
          LVValue bottom = new LVConstant(0L);
          LVValue right = new LVConstant(0L);
          getNextToken();
          if (tokenIs("empty")) {
            for (;;) {
              getNextToken();
              if (tokenIs("top"))
                top = getNextValue();
              else if (tokenIs("left"))
                left = getNextValue();
              else if (tokenIs("bottom"))
                bottom = getNextValue();
              else if (tokenIs("right"))
                right = getNextValue();
              else
                break;
            }
            unGetToken();
            return new SHCreate(line, (SHBorder)h, 0, top, left, bottom, right);
          }
          else if (tokenIs("etched")) {
            getNextToken();
            // Etched borders default to lowered, and "in" keeps that while "out" raises them. Any
            // other word is pushed back so the clause loop below can read it.
            int highlightShadow = EtchedBorder.LOWERED;
            if (tokenIs("in"))
              ;
            else if (tokenIs("out"))
              highlightShadow = EtchedBorder.RAISED;
            else
              unGetToken();
            // With no clauses the highlight stays null and the shadow is dark gray.
            SVColor highlight = null;
            SVColor shadow = new SVColor(Color.darkGray);
            for (;;) {
              getNextToken();
              if (tokenIs("highlight"))
                highlight = getNextColor();
              else if (tokenIs("shadow"))
                shadow = getNextColor();
              else
                break;
            }
            unGetToken();
            return new SHCreate(line, (SHBorder)h, 1, highlightShadow, highlight, shadow);
          }
          else if (tokenIs("bevel")) {
            getNextToken();
            // Bevel borders parse like etched ones, but their direction words are "lowered" and
            // "raised".
            int highlightShadow = BevelBorder.LOWERED;
            if (tokenIs("lowered"))
              ;
            else if (tokenIs("raised"))
              highlightShadow = BevelBorder.RAISED;
            else
              unGetToken();
            SVColor highlight = null;
            SVColor shadow = new SVColor(Color.darkGray);
            for (;;) {
              getNextToken();
              if (tokenIs("highlight"))
                highlight = getNextColor();
              else if (tokenIs("shadow"))
                shadow = getNextColor();
              else
                break;
            }
            unGetToken();
            return new SHCreate(line, (SHBorder)h, 2, highlightShadow, highlight, shadow);
          }
          else if (tokenIs("line")) {
            // A line border defaults to black with thickness 1, and both spellings of "color" are
            // accepted.
            SVColor color = new SVColor(Color.black);
            LVValue thickness = new LVConstant(1L);
            for (;;) {
              getNextToken();
              if (tokenIs("color") || tokenIs("colour"))
                color = getNextColor();
              else if (tokenIs("thickness"))
                thickness = getNextValue();
              else
                break;
            }
            unGetToken();
            return new SHCreate(line, (SHBorder)h, 3, color, thickness);
          }
          else if (tokenIs("titled")) {
            LVValue title = new LVStringConstant("");
            // Justification, position and font always keep these defaults here; only the title and
            // the color are read from the source.
            int justification = TitledBorder.DEFAULT_JUSTIFICATION;
            int position = TitledBorder.DEFAULT_POSITION;
            SVFont font = new SVFont();
            SVColor color = new SVColor(Color.black);
            for (;;) {
              getNextToken();
              if (tokenIs("title"))
                title = getNextValue();
              else if (tokenIs("color") || tokenIs("colour"))
                color = getNextColor();
              else
                break;
            }
            unGetToken();
            return new SHCreate(line, (SHBorder)h, 4, title, justification,
                                position, font, color);
          }
          else
            throw new LLError(SLErrors.unknownBorderStyle(getToken()));
        }
        else
          throw new LLError(SLErrors.borderStyleRequired());
      }
    }
    // Reached for a non-symbol, for a handler type not listed above, and after dontUnderstandToken
    // returns in the cursor branch.
    return null;
  }
}
