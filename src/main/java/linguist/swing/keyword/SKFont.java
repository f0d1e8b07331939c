package linguist.swing.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.swing.handler.SHFont;

/**
 * SKFont is the LKHandler for font declarations.  The user supports a font
 * keyword with this handler.
 */

public class SKFont extends LKVariableHandler {

  public String getDescription() {
    return LLErrors.noDescription();
  }

  public String getKeyword() {
    return "font";
  }

  /**
   * Null: this keyword reserves no other words.
   */
  public String[] getOtherWords() {
    return null;
  }

  /**
   * Returns a new SHFont on every call, so no instance is shared between calls.
   */
  public LHVariableHandler getRuntimeClass() {
    return new SHFont();
  }

  public String getSummary() {
    return "Declare a font variable.";
  }
}
