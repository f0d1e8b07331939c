package linguist.swing.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.swing.handler.SHBorder;

/**
 * SKBorder is the LKHandler for border declarations.  The user supports a border
 * keyword with this handler.
 */

public class SKBorder extends LKVariableHandler {

  public String getDescription() {
    return LLErrors.noDescription();
  }

  public String getKeyword() {
    return "border";
  }

  /**
   * Null: this keyword reserves no other words.
   */
  public String[] getOtherWords() {
    return null;
  }

  /**
   * Returns a new SHBorder on every call, so no instance is shared between calls.
   */
  public LHVariableHandler getRuntimeClass() {
    return new SHBorder();
  }

  public String getSummary() {
    return "Declare a border variable.";
  }
}
