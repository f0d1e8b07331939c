package linguist.basic.value;

import java.util.StringTokenizer;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   lines in "Hello, World"
 * </pre>
 *
 * @see		linguist.basic.keyword.BKLinesIn
 */
public class BVLinesIn extends LVValue {
  LVValue string;

  public BVLinesIn(LVValue string) {
    this.string = string;
  }

  public long getNumericValue() throws LRError {
    // Only \n splits lines here, and blank lines are not counted: "a\n\nb" gives 2, and an empty
    // string gives 0.
    StringTokenizer tokenizer =
      new StringTokenizer(string.getStringValue(), "\n");

    return tokenizer.countTokens();
  }

  public String getStringValue() throws LRError {
    return String.valueOf(getNumericValue());
  }
}
