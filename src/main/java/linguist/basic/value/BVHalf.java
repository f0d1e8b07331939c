package linguist.basic.value;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the half of 15
 * </pre>
 *
 * @see		linguist.basic.keyword.BKHalf
 */
public class BVHalf extends LVValue {
  LVValue value;

  public BVHalf(LVValue value) {
    this.value = value;
  }

  public long getNumericValue() throws LRError {
    // Integer division truncates toward zero: 15 gives 7 and -15 gives -7.
    return value.getNumericValue() / 2L;
  }

  public String getStringValue() throws LRError {
    return String.valueOf(getNumericValue());
  }
}
