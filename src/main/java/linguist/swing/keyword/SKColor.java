package linguist.swing.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.swing.handler.SHColor;

/**
 * SKColor is the LKHandler for color declarations.  The user supports a color
 * keyword with this handler.
 */

public class SKColor extends LKVariableHandler {

  public String getDescription() {
    return LLErrors.noDescription();
  }

  public String getKeyword() {
    return "color";
  }

  /**
   * Null: this keyword reserves no other words.
   */
  public String[] getOtherWords() {
    return null;
  }

  /**
   * Returns a new SHColor on every call, so no instance is shared between calls.
   */
  public LHVariableHandler getRuntimeClass() {
    return new SHColor();
  }

  public String getSummary() {
    return "Declare a color variable.";
  }
}
