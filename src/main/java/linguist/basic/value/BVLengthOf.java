package linguist.basic.value;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the length of "Hello, World"
 * </pre>
 *
 * @see		linguist.basic.keyword.BKLengthOf
 */
public class BVLengthOf extends LVValue {
  LVValue string;

  public BVLengthOf(LVValue string) {
    this.string = string;
  }

  public long getNumericValue() throws LRError {
    // Counts UTF-16 chars: "Hello, World" gives 12.
    return string.getStringValue().length();
  }

  public String getStringValue() throws LRError {
    return String.valueOf(getNumericValue());
  }
}
