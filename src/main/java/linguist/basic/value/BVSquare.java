package linguist.basic.value;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Defines the following value in Language English:
 * <pre>
 *   the square of 10
 * </pre>
 *
 * @see		linguist.basic.keyword.BKSquare
 */
public class BVSquare extends LVValue {
  LVValue value;

  public BVSquare(LVValue value) {
    this.value = value;
  }

  public long getNumericValue() throws LRError {
    long v = value.getNumericValue();

    // Long multiplication wraps silently above about 3.04 billion. 10 gives 100.
    return v * v;
  }

  public String getStringValue() throws LRError {
    return String.valueOf(getNumericValue());
  }
}
