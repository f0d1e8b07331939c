/*
 * Compiles "wait" into a BHWait holding the amount and a per-unit multiplier: 10 for ticks, 1000
 * for seconds, 60000 for minutes. The unit word is optional. Without it the amount counts as
 * seconds.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHWait;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * Implements the following Language English statement:
 * <pre>
 *   wait 10
 *   wait half second
 * </pre>
 *
 * @see		linguist.basic.handler.BHWait
 */
public class BKWait extends LKHandler {
  public LHHandler handleKeyword() throws LLError {
    getNextToken();

    LVValue value = getValue();
    int multiplier;

    getNextToken();

    // Singular and plural unit words are treated the same, so "wait 1 tick" and "wait 3 ticks"
    // both use 10.
    if (getToken().equals("tick") || getToken().equals("ticks")) {
      multiplier = 10;
    } else if (
      getToken().equals("second") || getToken().equals("seconds")
    ) multiplier = 1000;
    else if (
      getToken().equals("minute") || getToken().equals("minutes")
    ) multiplier = 60000;
    else {
      // With no unit word, seconds are assumed. The token just read belongs to the next statement,
      // so it is pushed back. For example, "wait 10" gives amount 10 with multiplier 1000.
      multiplier = 1000;
      unGetToken();
    }

    return new BHWait(line, value, multiplier);
  }

  public String getKeyword() {
    return "wait";
  }

  public String[] getOtherWords() {
    return new String[] {
      "tick",
      "ticks",
      "second",
      "seconds",
      "minute",
      "minutes"
    };
  }

  public String getSummary() {
    return "Wait for a number of ticks, seconds or minutes.";
  }

  public String getDescription() {
    // Replace with the real text...
    return LLErrors.noDescription();
  }
}
