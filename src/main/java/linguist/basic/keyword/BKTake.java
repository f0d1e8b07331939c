/*
 * Compiles the "take" statement into a BHTake. It reads the amount, then the target variable after
 * "from", then an optional variable after "giving". When "giving" is absent, the target also
 * receives the result. The target must be a symbol; otherwise a warning is issued and null is
 * returned.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHTake;
import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * Implements the following Language English statement:
 * <pre>
 *   take string from variable
 *   take 10 from volume
 *   take "Hello" from volume giving the old volume
 * </pre>
 *
 * @see		linguist.basic.keyword.BKTake
 */
public class BKTake extends LKHandler {
  public LHHandler handleKeyword() throws LLError {
    // Moves past the "take" keyword so that getValue starts at the amount.
    getNextToken();

    LVValue value = getValue();

    skip("from");

    if (isSymbol()) {
      LHHandler handler;

      // The target must hold a value; a symbol of any other kind is reported as an inappropriate
      // type.
      if (!((handler = getHandler()) instanceof LHValueHolder)) {
        inappropriateType();
      }

      // Defaults the result to the target, so "take 10 from volume" stores its result back into
      // volume.
      LHHandler result = handler;

      getNextToken();

      if (tokenIs("giving")) {
        getNextToken();

        if (isSymbol()) {
          result = getHandler();

          if (!(result instanceof LHValueHolder)) {
            inappropriateType();
          }
        }
      } else unGetToken();

      return new BHTake(
        line, value, (LHValueHolder)handler, (LHValueHolder)result
      );
    }

    // Reached when the word after "from" is not a symbol, for example a literal.
    warning(this, LLErrors.variableExpected(getToken()));

    return null;
  }

  public String getKeyword() {
    return "take";
  }

  public String[] getOtherWords() {
    return new String[] {
      "from",
      "giving"
    };
  }

  public String getSummary() {
    return "Take a value from a variable.";
  }

  public String getDescription() {
    // Replace with the real text...
    return LLErrors.noDescription();
  }
}
