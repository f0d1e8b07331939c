/*
 * Returns the characters from index start through index end of a string, with both ends inclusive.
 * For example, chars 5 to 8 of "Hello, World" gives substring(5, 9), which is ", Wo". An end of -1
 * means through the last character, and 0 means the single character at start.
 */
package linguist.basic.value;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   chars 5 to 8 of "Hello, World"
 * </pre>
 *
 * @see		linguist.basic.keyword.BKChars
 */
public class BVChars extends LVValue {
  LVValue string, start, end;

  public BVChars(LVValue string, LVValue start, LVValue end) {
    this.string = string;
    this.start = start;
    this.end = end;
  }

  public long getNumericValue() throws LRError {
    return longValue();
  }

  public String getStringValue() throws LRError {
    String source = string.getStringValue();

    int start = this.start.getIntegerValue();
    int end = this.end.getIntegerValue();

    // A negative start selects the last character, so "chars -1 to -1 of "abc"" gives "c".
    if (start < 0) start = source.length() - 1;

    switch (end) {
      case -1: return source.substring(start);
      case 0: return source.substring(start, start + 1);
      default:
        // An end past the string is clamped to the last index, so an end of 99 on "abc" keeps
        // substring(start, 3).
        if (end >= source.length()) end = source.length() - 1;

        return source.substring(start, end + 1);
    }
  }
}
