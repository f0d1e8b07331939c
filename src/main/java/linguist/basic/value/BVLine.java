package linguist.basic.value;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   line 3 of "Hello, World"
 * </pre>
 *
 * @see		linguist.basic.keyword.BKLine
 */
public class BVLine extends LVValue {
  /**
   * The string within which we are looking for the specified line.
   */
  LVValue string;

  /**
   * The line within the string we wish to retrieve.
   */
  LVValue value;

  /**
   * Create a <tt>BVLine</tt> value for retrieving a line from the specified
   * string.
   *
   * @param string the string from which we shall retrieve the line
   * @param value the line number we are trying to retrieve
   */
  public BVLine(LVValue string, LVValue value) {
    this.string = string;
    this.value = value;
  }

  public long getNumericValue() throws LRError {
    return longValue();
  }

  /**
   * Retrieve the specified line from the string.
   *
   * @return the specified line from the string, starting with the first line
   * being line zero, or a negative number to retrieve the last line
   */
  public String getStringValue() throws LRError {
    // Both \r and \n are delimiters, and runs of them count as one. So CRLF endings and blank
    // lines never produce an empty line, and blank lines are left out of the numbering.
    StringTokenizer tokenizer =
      new StringTokenizer(string.getStringValue(), "\r\n");

    int number = value.getIntegerValue();
    // Any negative line number selects the last line.
    if (number < 0) number = tokenizer.countTokens() - 1;

    try {
      while (tokenizer.hasMoreTokens()) {
        String token = tokenizer.nextToken();

        // Zero-based: number 0 returns the first line. A number past the last line falls through
        // and gives "".
        if (--number < 0) return token;
      }
    } catch (NoSuchElementException e) {
    }

    return "";
  }
}
