/*
 * Compiles "write" for three kinds of destination: a file variable, a socket variable with
 * optional "address" and "port" clauses, or any other value. A file destination builds a BHWrite
 * with the file, and a socket destination builds one with the host and port. Any other value
 * becomes the second argument of the value form. A symbol that is neither a file nor a socket gets
 * a warning and null.
 */
package linguist.basic.keyword;

import linguist.basic.BLErrors;
import linguist.basic.handler.BHFile;
import linguist.basic.handler.BHSocket;
import linguist.basic.handler.BHWrite;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * Implements the following Language English statement:
 * <pre>
 *   write "Hello" to file
 *   write welcome to display
 * </pre>
 *
 * @see		linguist.basic.keyword.BKWrite
 */
public class BKWrite extends LKHandler {
  public LHHandler handleKeyword() throws LLError {
    getNextToken();

    LVValue dataValue;

    // If the data cannot be parsed, null is returned with no warning issued here.
    try {
      dataValue = getValue();
    } catch (LLError e) {
      return null;
    }

    skip("to");

    // Both stay null unless the matching clause is present, so a socket write may carry neither,
    // one or both.
    LVValue hostValue = null, portValue = null;

    if (isSymbol()) {
      if (getHandler() instanceof BHFile) {
        return new BHWrite(line, (BHFile)getHandler(), dataValue);
      } else
      if (getHandler() instanceof BHSocket) {
        // Kept now, because reading a variable below makes it the remembered symbol.
        BHSocket socket = (BHSocket)getHandler();
        skip("at");

        // Reads clauses in any order until a word that is neither "address" nor "port". If a
        // clause repeats, its last value wins.
        while (true) {
          if (tokenIs("address")) hostValue = getNextValue(); else
          if (tokenIs("port")) portValue = getNextValue(); else break;

          getNextToken();
        }

        // The word that ended the loop belongs to the next statement, so it is pushed back.
        unGetToken();

        return new BHWrite(
          line, socket, dataValue, hostValue, portValue
        );
      }

      warning(this, BLErrors.fileExpected(getToken()));

      return null;
    }

    // A non-symbol destination, such as "display", is parsed as a value and passed as the second
    // argument.
    return new BHWrite(line, dataValue, getValue());
  }

  public String getKeyword() {
    return "write";
  }

  public String[] getOtherWords() {
    return new String[] {"to"};
  }

  public String getSummary() {
    return "write text to a file.";
  }

  public String getDescription() {
    // Replace with the real text...
    return LLErrors.noDescription();
  }
}
