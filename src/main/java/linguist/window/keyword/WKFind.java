package linguist.window.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.window.WLErrors;
import linguist.window.handler.WHComponent;
import linguist.window.handler.WHFindEvent;

/**
 * One of the window library keywords.
 */
public class WKFind extends LKHandler {

  /**
   * Handle the keyword.
   * 
   * @return compile time object for executing the keyword.
   */
  public LHHandler handleKeyword() throws LLError {

    getNextToken();
    // The grammar is "find event in <component>".
    if (tokenIs("event")) {
      skip("in");
      LHHandler handler;
      if (isSymbol() && (handler = getHandler()) instanceof WHComponent) {
        return new WHFindEvent(line, (WHComponent) handler);
      }
    }

    // The same warning covers a missing "event" and a target that is not a component.
    warning(this, WLErrors.componentExpected(getToken()));
    return null;
  }

  /**
   * Get the keyword (for the Language class).
   */
  public String getKeyword() {
    return "find";
  }

  /**
   * Get other words relevant to this keyword.
   */
  public String[] getOtherWords() {
    return new String[] { "event", "in" };
  }

  /**
   * Get a one-line summary of this keyword.
   */
  public String getSummary() {
    return "Find which element of a component array generated the last event.";
  }

  /**
   * Get a more elaborate description of this keyword.
   */
  public String getDescription() {
    return LLErrors.noDescription();
  }

}
