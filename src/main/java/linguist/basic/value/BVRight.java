package linguist.basic.value;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the right of 3 of "Hello, World"
 * </pre>
 *
 * @see		linguist.basic.keyword.BKRight
 */
public class BVRight extends LVValue {
  LVValue string;
  LVValue value;

  public BVRight(LVValue string, LVValue value) {
    this.string = string;
    this.value = value;
  }

  public long getNumericValue() throws LRError {
    return longValue();
  }

  public String getStringValue() throws LRError {
    String source = string.getStringValue();

    int length = value.getIntegerValue();
    int end = source.length();

    if (length > end) length = end;

    // Takes the last length characters, clamped to the whole string: a right of 5 of "Hello,
    // World" gives "World". A negative length throws.
    return source.substring(end - length);
  }
}
