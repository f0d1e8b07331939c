package linguist.swing.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.swing.handler.SHCursor;

/**
 * SKCursor is the LKHandler for cursor declarations.  The user supports a cursor
 * keyword with this handler.
 */

public class SKCursor extends LKVariableHandler {

  public String getDescription() {
    return LLErrors.noDescription();
  }

  public String getKeyword() {
    return "cursor";
  }

  /**
   * Null: this keyword reserves no other words.
   */
  public String[] getOtherWords() {
    return null;
  }

  /**
   * Returns a new SHCursor on every call, so no instance is shared between calls.
   */
  public LHVariableHandler getRuntimeClass() {
    return new SHCursor();
  }

  public String getSummary() {
    return "Declare a cursor variable.";
  }
}
