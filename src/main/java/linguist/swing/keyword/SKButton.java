package linguist.swing.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.swing.handler.SHButton;

/**
 * SKButton is the LKHandler for button declarations.  The user supports a button
 * keyword with this handler.
 */

public class SKButton extends LKVariableHandler {

  public String getDescription() {
    return LLErrors.noDescription();
  }

  public String getKeyword() {
    return "button";
  }

  /**
   * Null: this keyword reserves no other words.
   */
  public String[] getOtherWords() {
    return null;
  }

  /**
   * Returns a new SHButton on every call, so no instance is shared between calls.
   */
  public LHVariableHandler getRuntimeClass() {
    return new SHButton();
  }

  public String getSummary() {
    return "Declare a button variable.";
  }
}
