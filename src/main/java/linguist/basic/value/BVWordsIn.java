package linguist.basic.value;

import java.util.StringTokenizer;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   words in "Hello, World"
 * </pre>
 *
 * @see		linguist.basic.keyword.BKWordsIn
 */
public class BVWordsIn extends LVValue {
  LVValue string;

  public BVWordsIn(LVValue string) {
    this.string = string;
  }

  public long getNumericValue() throws LRError {
    // Counts whitespace-separated tokens: "Hello, World" gives 2, and an empty or all-blank string
    // gives 0.
    StringTokenizer tokenizer = new StringTokenizer(string.getStringValue());

    return tokenizer.countTokens();
  }

  public String getStringValue() throws LRError {
    return String.valueOf(getNumericValue());
  }
}
