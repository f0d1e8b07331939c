package linguist.basic.value;

import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   elements in display
 * </pre>
 *
 * @see		linguist.basic.keyword.BKElementsIn
 */
public class BVElementsIn extends LVValue {
  /**
   * A handler that refers to the variable (array/permanent) whose number
   * of elements we wish to know.
   */
  LHVariableHandler handler;

  /**
   * Create a <tt>BVElementsIn</tt> value for the specified variable.
   *
   * @param handler a variable previously specified by a variable statement
   */
  public BVElementsIn(LHVariableHandler handler) {
    this.handler = handler;
  }

  /**
   * Retrieve the number of elements in the array.
   *
   * @return the number of elements in the array
   */
  public long getNumericValue() throws LRError {
    // Read from the handler on every call, not stored here, so it follows changes to the
    // variable's size.
    return handler.getElements();
  }

  /**
   * Retrieve a string containing the number of elements.
   *
   * @return the number of elements as a string
   */
  public String getStringValue() throws LRError {
    // The same count written as a decimal string.
    return String.valueOf(getNumericValue());
  }
}
