/*
 * Compiles "deselect <button>" into an SHSelect handler whose flag is false. A symbol of any other
 * type throws a component-expected error, and a non-symbol goes to dontUnderstandToken before the
 * method returns null.
 */
package linguist.swing.keyword;

import linguist.handler.LHHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.swing.SLErrors;
import linguist.swing.handler.SHButton;
import linguist.swing.handler.SHSelect;

/**
 * SKDeselect is the LKHandler for deselecting buttons.
 */

public class SKDeselect extends SKHandler {

  public String getDescription() {
    return LLErrors.noDescription();
  }

  public String getKeyword() {
    return "deselect";
  }

  public String[] getOtherWords() {
    return null;
  }

  public String getSummary() {
    return "Deselect a button.";
  }

  public LHHandler handleKeyword() throws LLError {
    getNextToken();
    if (isSymbol()) {
      LHHandler h = getHandler();
      if (h instanceof SHButton)
        return new SHSelect(line, (SHButton)h, false);
      else
        throw new LLError(SLErrors.componentExpected(getToken()));
    }
    else
      dontUnderstandToken();
    // Only the non-symbol path reaches here.
    return null;
  }
}
