package linguist.window.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVConstant;
import linguist.value.LVValue;
import linguist.window.WLErrors;
import linguist.window.handler.WHClear;
import linguist.window.handler.WHComponent;

/**
 * One of the window library keywords.
 */
public class WKClear extends LKHandler {

  /**
   * Handle the keyword.
   * 
   * @return compile time object for executing the keyword.
   */
  public LHHandler handleKeyword() throws LLError {
    getNextToken();
    // The grammar is "clear <component> [to color|colour r g b]".
    if (isSymbol() && getHandler() instanceof WHComponent) {
      WHComponent component = (WHComponent) getHandler();
      // Black (0, 0, 0) is the default when no colour is given.
      LVValue r = new LVConstant(0L);
      LVValue g = new LVConstant(0L);
      LVValue b = new LVConstant(0L);
      getNextToken();
      if (tokenIs("to")) {
        getNextToken();
        // Both spellings are accepted.
        if (tokenIs("color") || tokenIs("colour")) {
          getNextToken();
          r = getValue();
          getNextToken();
          g = getValue();
          getNextToken();
          b = getValue();
        } else {
          dontUnderstandToken();
        }
      } else {
        // Without "to", the token belongs to the next statement and is put back.
        unGetToken();
      }
      return new WHClear(line, component, r, g, b);
    }

    // Reached when the first token is not a component symbol.
    warning(this, WLErrors.componentExpected(getToken()));
    return null;
  }

  /**
   * Get the keyword (for the Language class).
   */
  public String getKeyword() {
    return "clear";
  }

  /**
   * Get other words relevant to this keyword.
   */
  public String[] getOtherWords() {
    return new String[] { "to", "color", "colour" };
  }

  /**
   * Get a one-line summary of this keyword.
   */
  public String getSummary() {
    return "Clear a component.";
  }

  /**
   * Get a more elaborate description of this keyword.
   */
  public String getDescription() {
    return LLErrors.noDescription();
  }

}
