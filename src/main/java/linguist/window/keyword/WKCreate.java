/*
 * Compiles the window library's 'create' statement. After the keyword it reads a variable name,
 * looks up that variable's handler, and parses a grammar chosen by the handler's type: window,
 * menu, panel, label, button, list, text field, text area or tooltip. Each grammar reads optional
 * clauses in a loop until it meets a token it does not recognise. It pushes that token back with
 * unGetToken so the next statement starts there, then packs the parsed values into a WHCreate
 * run-time handler. Most failures return null, some after a warning, but an unknown panel layout
 * throws LLError instead.
 */
package linguist.window.keyword;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.LayoutManager;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVPair;
import linguist.value.LVStringConstant;
import linguist.value.LVValue;
import linguist.window.WLErrors;
import linguist.window.handler.WHButton;
import linguist.window.handler.WHCreate;
import linguist.window.handler.WHLabel;
import linguist.window.handler.WHList;
import linguist.window.handler.WHMenu;
import linguist.window.handler.WHPanel;
import linguist.window.handler.WHTextArea;
import linguist.window.handler.WHTextField;
import linguist.window.handler.WHToolTip;
import linguist.window.handler.WHWindow;

/**
 * One of the window library keywords.
 */
public class WKCreate extends LKHandler {

  /**
   * Handle the keyword.
   * 
   * @return compile time object for executing the keyword.
   */
  public LHHandler handleKeyword() throws LLError {
    getNextToken();
    if (isSymbol()) {

      // Declare the variables:
      LVValue x = null;
      LVValue y = null;
      LVValue width = null;
      LVValue height = null;
      LVValue rows = null;
      LVValue columns = null;
      boolean editable = true;

      // Saved before the clause loops, because they read further tokens and call getHandler again
      // for other symbols, such as a parent window.
      LHHandler handler = getHandler();

      // Do different grammars for different types:
      if (handler instanceof WHWindow) {
        // The defaults give a visible, fixed-size frame titled "New Window", and each clause below
        // changes one of them.
        LVValue title = new LVStringConstant("New Window");
        WHWindow parent = null;
        boolean isFrame = true;
        boolean grow = false;
        boolean visible = true;
        while (true) {
          getNextToken();
          // Only 'plain' is accepted as a style, and it turns the frame into a plain window.
          if (tokenIs("style")) {
            getNextToken();
            if (tokenIs("plain")) {
              isFrame = false;
            } else {
              dontUnderstandToken();
            }
          } else if (tokenIs("parent")) {
            // A parent also makes the window plain. If the token is not a window variable, it is
            // consumed and ignored.
            getNextToken();
            if (isSymbol() && getHandler() instanceof WHWindow) {
              parent = (WHWindow) getHandler();
              isFrame = false;
            }
          } else if (tokenIs("title")) {
            getNextToken();
            title = getValue();
          } else if (tokenIs("at")) {
            getNextToken();
            x = getValue();
            getNextToken();
            y = getValue();

          } else if (tokenIs("size")) {
            getNextToken();
            width = getValue();
            getNextToken();
            height = getValue();

          } else if (tokenIs("resizable")) {
            grow = true;

          } else if (tokenIs("hidden")) {
            visible = false;

          } else {
            // Any other token ends the clause list, so 'create W title "Main" size 300 200 hidden'
            // reads three clauses and stops at the token after 'hidden'.
            unGetToken();
            break;
          }
        }
        return new WHCreate(line, (WHWindow) handler, parent,
            isFrame, title, x, y, width, height, grow, visible);

      } else if (handler instanceof WHMenu) {
        // The menu grammar takes a name value, the word 'in', then the owning window variable.
        getNextToken();
        LVValue name = getValue();
        skip("in");
        if (isSymbol() && getHandler() instanceof WHWindow) {
          return new WHCreate(line, (WHMenu) handler, name,
              (WHWindow) getHandler());
        }
        // No warning is issued when the owner is not a window, so the null result is the only
        // signal.
        return null;

      } else if (handler instanceof WHPanel) {
        // FlowLayout is used unless a 'layout border' or 'layout grid R C' clause replaces it, and
        // a later layout clause replaces an earlier one.
        LayoutManager layout = new FlowLayout();
        while (true) {
          getNextToken();
          if (tokenIs("at")) {
            getNextToken();
            x = getValue();
            getNextToken();
            y = getValue();
          } else if (tokenIs("size")) {
            getNextToken();
            width = getValue();
            getNextToken();
            height = getValue();
          } else if (tokenIs("layout")) {
            getNextToken();
            if (tokenIs("border")) {
              layout = new BorderLayout();
            } else if (tokenIs("grid")) {
              getNextToken();
              // Grid dimensions are evaluated now, at compile time, and truncated to int, so
              // 'layout grid 2 3' builds a fixed GridLayout(2, 3) instead of using run-time
              // values.
              int r = (int) evaluate();
              getNextToken();
              int c = (int) evaluate();
              layout = new GridLayout(r, c);
            } else {
              // An unknown layout word aborts the statement by throwing, unlike the other
              // branches, which warn and return null.
              throw new LLError(WLErrors.unknownLayout(getToken()));
            }
          } else {
            unGetToken();
            break;
          }
        }
        return new WHCreate(line, (WHPanel) handler, x, y, width,
            height, layout);

      } else if (handler instanceof WHLabel) {
        getNextToken();
        LVValue text = getValue();
        // The alignment word is optional and defaults to Label.LEFT. Any other token is pushed
        // back for the next statement.
        int align = Label.LEFT;
        getNextToken();
        if (tokenIs("left")) {
          align = Label.LEFT;
        } else if (tokenIs("right")) {
          align = Label.RIGHT;
        } else if (tokenIs("center") || tokenIs("centre")) {
          align = Label.CENTER;
        } else {
          unGetToken();
        }
        return new WHCreate(line, (WHLabel) handler, text, align);

      } else if (handler instanceof WHButton) {
        getNextToken();
        LVValue text = getValue();
        while (true) {
          getNextToken();
          if (tokenIs("at")) {
            getNextToken();
            x = getValue();
            getNextToken();
            y = getValue();
          } else if (tokenIs("size")) {
            getNextToken();
            width = getValue();
            getNextToken();
            height = getValue();
          } else {
            unGetToken();
            break;
          }
        }
        return new WHCreate(line, (WHButton) handler, text, x, y,
            width, height);

      } else if (handler instanceof WHList) {
        // Lists take no clauses, and nothing after the variable name is read.
        return new WHCreate(line, (WHList) handler);

      } else if (handler instanceof WHTextField) {
        // Text fields accept the same at and size clauses as buttons, plus 'columns' and
        // 'readonly'. The text area grammar below also accepts 'rows'.
        while (true) {
          getNextToken();
          if (tokenIs("at")) {
            getNextToken();
            x = getValue();
            getNextToken();
            y = getValue();
          } else if (tokenIs("size")) {
            getNextToken();
            width = getValue();
            getNextToken();
            height = getValue();
          } else if (tokenIs("columns")) {
            getNextToken();
            columns = getValue();
          } else if (tokenIs("readonly")) {
            editable = false;
          } else {
            unGetToken();
            break;
          }
        }
        return new WHCreate(line, (WHTextField) handler, x, y,
            width, height, columns, editable);

      } else if (handler instanceof WHTextArea) {
        while (true) {
          getNextToken();
          if (tokenIs("at")) {
            getNextToken();
            x = getValue();
            getNextToken();
            y = getValue();
          } else if (tokenIs("size")) {
            getNextToken();
            width = getValue();
            getNextToken();
            height = getValue();
          } else if (tokenIs("rows")) {
            getNextToken();
            rows = getValue();
          } else if (tokenIs("columns")) {
            getNextToken();
            columns = getValue();
          } else if (tokenIs("readonly")) {
            editable = false;
          } else {
            unGetToken();
            break;
          }
        }
        return new WHCreate(line, (WHTextArea) handler, x, y, width,
            height, rows, columns, editable);

      } else if (handler instanceof WHToolTip) {
        // The tooltip grammar takes 'in' and a window variable, then optional 'at' pairs. Only the
        // last pair read is kept, and the empty LVPair is passed if none is given.
        WHToolTip tooltip = (WHToolTip) getHandler();
        skip("in");
        if (isSymbol()) {
          if (getHandler() instanceof WHWindow) {
            WHWindow window = (WHWindow) getHandler();
            LVPair tip = new LVPair();
            while (true) {
              getNextToken();
              if (tokenIs("at")) {
                getNextToken();
                tip = getPair();
              } else {
                unGetToken();
                break;
              }
            }
            return new WHCreate(line, tooltip, window, tip);
          } else {
            // Control does not return after this warning, so the tooltip and unhandled-type
            // warnings below are issued as well.
            warning(this, WLErrors.windowExpected(getToken()));
          }
        }
        warning(this, WLErrors.tooltipExpected(getToken()));
      }

      // Reached for a handler of any type not listed above, and after a tooltip parse that did not
      // return.
      warning(this, LLErrors.unhandledType(getToken()));
    }

    // Reached without any warning when the token after 'create' is not a symbol.
    return null;
  }

  /**
   * Get the keyword (for the Language class).
   */
  public String getKeyword() {
    return "create";
  }

  /**
   * Get other words relevant to this keyword.
   */
  public String[] getOtherWords() {
    return new String[] { "in", "at", "size", "rows", "columns", "layout",
        "border", "grid" };
  }

  /**
   * Get a one-line summary of this keyword.
   */
  public String getSummary() {
    return "Create an AWT component.";
  }

  /**
   * Get a more elaborate description of this keyword.
   */
  public String getDescription() {
    return LLErrors.noDescription();
  }

}
