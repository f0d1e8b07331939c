package linguist.basic.value;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the left of 3 of "Hello, World"
 * </pre>
 *
 * @see		linguist.basic.keyword.BKLeft
 */
public class BVLeft extends LVValue {
  LVValue string, value;

  public BVLeft(LVValue string, LVValue value) {
    this.string = string;
    this.value = value;
  }

  public long getNumericValue() throws LRError {
    return longValue();
  }

  public String getStringValue() throws LRError {
    String source = string.getStringValue();

    int length = value.getIntegerValue();

    // The length is clamped, so a left of 20 of "Hi" gives "Hi". A negative length throws from
    // substring.
    if (length > source.length()) length = source.length();

    return source.substring(0, length);
  }
}
