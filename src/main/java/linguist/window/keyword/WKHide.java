package linguist.window.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.window.WLErrors;
import linguist.window.handler.WHComponent;
import linguist.window.handler.WHHide;
import linguist.window.handler.WHToolTip;

/**
 * One of the window library keywords.
 */
public class WKHide extends LKHandler {

  /**
   * Handle the keyword.
   * 
   * @return compile time object for executing the keyword.
   */
  public LHHandler handleKeyword() throws LLError {

    getNextToken();
    // Tooltips are accepted alongside components; they are checked separately because they are not
    // WHComponent.
    if (isSymbol()) {
      if (getHandler() instanceof WHComponent) {
        return new WHHide(line, (WHComponent) getHandler());
      } else if (getHandler() instanceof WHToolTip) {
        return new WHHide(line, (WHToolTip) getHandler());
      }
    }
    // Also reached when the first token is not a symbol.
    warning(this, WLErrors.componentExpected(getToken()));
    return null;
  }

  /**
   * Get the keyword (for the Language class).
   */
  public String getKeyword() {
    return "hide";
  }

  /**
   * Get other words relevant to this keyword.
   */
  public String[] getOtherWords() {
    return null;
  }

  /**
   * Get a one-line summary of this keyword.
   */
  public String getSummary() {
    return "Hide a component.";
  }

  /**
   * Get a more elaborate description of this keyword.
   */
  public String getDescription() {
    return LLErrors.noDescription();
  }

}
