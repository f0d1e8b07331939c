/*
 * Returns the zero-based nth whitespace-separated word of a string, or the last word for a
 * negative index. It returns "" when the index is past the last word. For example, word 1 of
 * "Hello, World" gives "World".
 */
package linguist.basic.value;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   word 3 of "Hello, World"
 * </pre>
 *
 * @see		linguist.basic.keyword.BKWord
 */
public class BVWord extends LVValue {
  LVValue string;
  LVValue value;

  public BVWord(LVValue string, LVValue value) {
    this.string = string;
    this.value = value;
  }

  public long getNumericValue() throws LRError {
    return longValue();
  }

  public String getStringValue() throws LRError {
    StringTokenizer tokenizer = new StringTokenizer(string.getStringValue());

    int number = value.getIntegerValue();
    // A negative number is replaced by countTokens() - 1, which is the index of the last word. For
    // an empty string this is -1, and the loop then returns "" because there is no token.
    if (number < 0) number = tokenizer.countTokens() - 1;

    try {
      while (tokenizer.hasMoreTokens()) {
        String token = tokenizer.nextToken();

        // The counter is decremented once per word, so index 1 returns on the second word.
        if (--number < 0) return token;
      }
    } catch (NoSuchElementException e) {
    }

    return "";
  }
}
