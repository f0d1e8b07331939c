package linguist.basic.value;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the random of 54
 * </pre>
 *
 * @see		linguist.basic.keyword.BKRandom
 */
public class BVRandom extends LVValue {
  LVValue value;

  public BVRandom(LVValue value) {
    this.value = value;
  }

  public long getNumericValue() throws LRError {
    // Math.random is in [0, 1) and the cast truncates toward zero. So 54 gives 0 to 53, 0 gives 0,
    // and -54 gives -53 to 0.
    return (long)(java.lang.Math.random() *
           value.getNumericValue());
  }

  public String getStringValue() throws LRError {
    return String.valueOf(getNumericValue());
  }
}
