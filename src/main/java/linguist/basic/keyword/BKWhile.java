/*
 * Compiles a while loop by back-patching. A placeholder is reserved at the loop head, the
 * condition and body are compiled, and then the placeholder is replaced by a BHWhile. The returned
 * goto jumps back to the head to test again.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHGoto;
import linguist.basic.handler.BHWhile;
import linguist.condition.LCCondition;
import linguist.handler.LHHandler;
import linguist.handler.LHNoop;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * Implements the following Language English statement:
 * <pre>
 *   while volume is less than 10
 *     ...
 *   end while
 * </pre>
 *
 * @see		linguist.basic.handler.BHWhile
 */
public class BKWhile extends LKHandler {
  public LHHandler handleKeyword() throws LLError {
    int theCommand = getPC();

    // Holds the slot at theCommand so that the BHWhile can be written there once the end of the
    // body is known.
    addCommand(new LHNoop(0));

    LCCondition condition = getCondition();

    doKeyword();

    // The exit target getPC() + 1 skips the one slot taken by the returned goto. For example, a
    // head at 5 with a body at 6 to 8 puts the goto at 9, and the loop exits to 10.
    compiler.setCommandAt(
      new BHWhile(line, condition, getPC() + 1), theCommand
    );

    return new BHGoto(line + 1, theCommand, false);
  }

  public String getKeyword() {
    return "while";
  }

  public String[] getOtherWords() {
    return new String[] {
      "is",
      "not",
      "greater",
      "less",
      "negative",
      "positive"
    };
  }

  public String getSummary() {
    return "Do something while a condition is met.";
  }

  public String getDescription() {
    // Replace with the real text...
    return LLErrors.noDescription();
  }
}
