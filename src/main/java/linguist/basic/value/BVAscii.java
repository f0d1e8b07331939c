package linguist.basic.value;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the ascii of a
 * </pre>
 *
 * @see		linguist.basic.keyword.BKAscii
 */
public class BVAscii extends LVValue {
  /**
   * The value to be converted from a string to a number or a number to
   * a character.
   */
  LVValue value;

  /**
   * Create a <tt>BVAscii</tt> value that converts between a number and a
   * character.
   *
   * @param value the value to be converted
   */
  public BVAscii(LVValue value) {
    this.value = value;
  }

  /**
   * Retrieve the ascii equivalent of the first character of the value
   * specified when this value was constructed.
   *
   * @return the ascii equivalent of the value specified when this value
   * was constructed
   */
  public long getNumericValue() throws LRError {
    // Gives the UTF-16 code of the first character, e.g. "A" gives 65. An empty string throws
    // StringIndexOutOfBoundsException.
    return value.getStringValue().charAt(0);
  }

  /**
   * Retrieve the character from the specified numeric value, as a
   * <tt>String</tt>.
   *
   * @return the character corresponding to the numeric value
   */
  public String getStringValue() throws LRError {
    // A text gives its number as text. A number is narrowed to char, so only the low 16 bits
    // count: 65 and 65601 (65536 + 65) both give "A".
    if (!value.isNumeric()) return String.valueOf(getNumericValue());
    return String.valueOf((char)value.getNumericValue());
  }
}
