package linguist.basic.value;

import linguist.handler.LHConstant;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Wraps a constant handler whose value must be a String. Any other type throws ClassCastException
 * when the string value is read.
 */
public class BVStringConstant extends LVValue {
  /**
   * The constant this value represents.
   */
  private LHConstant constant;

  /**
   * Create a <tt>BVStringConstant</tt> for the specified <tt>LHConstant</tt>.
   *
   * @param constant a constant handler
   */
  public BVStringConstant(LHConstant constant) {
    this.constant = constant;
  }

  /**
   * Retrieve the numeric value of the constant specified to the constructor.
   *
   * @return the constant's numeric value
   */
  public long getNumericValue() throws LRError {
    return longValue();
  }

  /**
   * Retrieve the string value of the constant specified to the constructor.
   *
   * @return the constant's string value
   */
  public String getStringValue() throws LRError {
    return (String)constant.getValue();
  }
}
