package linguist.basic.keyword;

import linguist.basic.handler.BHVariable;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

/**
 * Defines the following statement in Language English:
 * <pre>
 *   variable volume
 * </pre>
 *
 * @see		linguist.basic.handler.BHVariable
 */
public class BKVariable extends LKVariableHandler {
  /**
   * Each declaration gets its own new BHVariable, so variables never share runtime state.
   */
  public LHVariableHandler getRuntimeClass() {
    return new BHVariable();
  }

  public String getKeyword() {
    return "variable";
  }

  /**
   * Returns null, not an empty array; this statement uses no words beyond its keyword.
   */
  public String[] getOtherWords() {
    return null;
  }

  public String getSummary() {
    return "Declare a 64-bit numeric variable.";
  }

  public String getDescription() {
    // Replace with the real text...
    return LLErrors.noDescription();
  }
}
