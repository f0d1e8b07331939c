package linguist.window.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVConstant;
import linguist.value.LVValue;
import linguist.window.WLErrors;
import linguist.window.handler.WHAdd;
import linguist.window.handler.WHAddSeparator;
import linguist.window.handler.WHList;
import linguist.window.handler.WHMenu;

/**
 * One of the window library keywords.
 */
public class WKAdd extends LKHandler {

  /**
   * Handle the keyword.
   * 
   * @return compile time object for executing the keyword.
   */
  public LHHandler handleKeyword() throws LLError {

    // Two forms: "add separator to <menu>" and "add <value> to <list> [at <index>]".
    getNextToken();

    if (tokenIs("separator")) {
      skip("to");
      if (isSymbol() && getHandler() instanceof WHMenu) {
        return new WHAddSeparator(line, (WHMenu) getHandler());
      }
      // After a warning, null is returned and no handler is produced.
      warning(this, WLErrors.menuExpected(getToken()));
      return null;
    }

    LVValue value = getValue();
    skip("to");
    LHHandler handler;
    if (isSymbol() && (handler = getHandler()) instanceof WHList) {
      // -1 stands for "no position given" when there is no "at" clause.
      LVValue index = new LVConstant(-1L);
      getNextToken();
      if (tokenIs("at")) {
        getNextToken();
        index = getValue();
      } else {
        // The token is not part of this statement and is returned for the next one.
        unGetToken();
      }
      return new WHAdd(line, value, (WHList) handler, index);
    }

    // Also reached when the target after "to" is not a list.
    warning(this, WLErrors.listExpected(getToken()));
    return null;
  }

  /**
   * Get the keyword (for the Language class).
   */
  public String getKeyword() {
    return "add";
  }

  /**
   * Get other words relevant to this keyword.
   */
  public String[] getOtherWords() {
    return new String[] { "separator", "to", "at" };
  }

  /**
   * Get a one-line summary of this keyword.
   */
  public String getSummary() {
    return "Add a string to a list.";
  }

  /**
   * Get a more elaborate description of this keyword.
   */
  public String getDescription() {
    return LLErrors.noDescription();
  }

}
