/*
 * Compiles "enable <button or label>" into an SHEnable handler with the flag true, the mirror of
 * SKDisable. Any other symbol type throws a component-expected error, and a non-symbol goes to
 * dontUnderstandToken before the method returns null.
 */
package linguist.swing.keyword;

import linguist.handler.LHHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.swing.SLErrors;
import linguist.swing.handler.SHButton;
import linguist.swing.handler.SHEnable;
import linguist.swing.handler.SHLabel;

/**
 * SKEnable is the LKHandler for enabling buttons and labels.
 */

public class SKEnable extends SKHandler {

  public String getDescription() {
    return LLErrors.noDescription();
  }

  public String getKeyword() {
    return "enable";
  }

  public String[] getOtherWords() {
    return null;
  }

  public String getSummary() {
    return "Enable a button.";
  }

  public LHHandler handleKeyword() throws LLError {
    getNextToken();
    if (isSymbol()) {
      LHHandler h = getHandler();
      if (h instanceof SHButton)
        return new SHEnable(line, (SHButton)h, true);
      else if (h instanceof SHLabel)
        return new SHEnable(line, (SHLabel)h, true);
      else
        throw new LLError(SLErrors.componentExpected(getToken()));
    }
    else
      dontUnderstandToken();
    // Only reached after dontUnderstandToken returns for a non-symbol.
    return null;
  }
}
