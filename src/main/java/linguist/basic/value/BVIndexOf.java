package linguist.basic.value;

import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the index of display
 * </pre>
 *
 * @see		linguist.basic.keyword.BKIndexOf
 */
public class BVIndexOf extends LVValue {
  /**
   * A handler for the variable whose index we wish to retrieve.
   */
  LHVariableHandler handler;

  /**
   * Create a <tt>BVIndexOf</tt> value usable for retrieving the index of
   * the specified variable.
   *
   * @param handler a variable handler belonging to the variable or
   * permanent whose index we wish to retrieve
   */
  public BVIndexOf(LHVariableHandler handler) {
    this.handler = handler;
  }

  /**
   * Retrieve the current index for the variable or permanent handled by
   * this value.
   *
   * @return the current index for the variable
   */
  public long getNumericValue() throws LRError {
    // Read from the handler on every call, so it shows the index as it is at evaluation time, not
    // when this value was built.
    return handler.getTheIndex();
  }

  /**
   * Retrieve a string containing the current index of the array or
   * permanent.
   *
   * @return the current array or permanent index, as a string
   */
  public String getStringValue() throws LRError {
    // The same index written as a decimal string.
    return String.valueOf(getNumericValue());
  }
}
