package linguist.basic.value;

import linguist.handler.LHValueHolder;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Used to access a numeric or string value in Language English.
 *
 * @see		linguist.basic.keyword.BKValueOf
 */
public class BVValueHolder extends LVValue {
  /**
   * The value contained within a variable.
   */
  private LHValueHolder variable;

  /**
   * Create the new value in Language English.
   */
  public BVValueHolder(LHValueHolder variable) {
    this.variable = variable;
  }

  /**
   * Retrieve the numeric value of the value originally specified to the
   * <tt>new</tt> method.
   *
   * @return the numeric value of a value in Language English
   */
  public long getNumericValue() throws LRError {
    // Delegates on every call, so the result tracks the variable's current contents.
    return variable.getNumericValue();
  }

  /**
   * Retrieve the string value of the variable in Language English.
   *
   * @return the string value of a value
   */
  public String getStringValue() throws LRError {
    // Like the numeric form, this is read fresh from the variable each time and never stored.
    return variable.getStringValue();
  }
}
