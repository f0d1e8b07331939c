/*
 * Compiles an "add <style> to <textpanel>" statement into an SHAdd runtime handler that holds the
 * current line, the text panel and the style. A non-symbol first token only gives a warning and a
 * null result, while a symbol that is not a style ends in an error.
 */
package linguist.swing.keyword;

import linguist.handler.LHHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.swing.SLErrors;
import linguist.swing.handler.SHAdd;
import linguist.swing.handler.SHStyle;
import linguist.swing.handler.SHTextPanel;

/**
 * SKAdd is the LKHandler for adding textpanel styles.
 */

public class SKAdd extends SKHandler {

  public String getDescription() {
    return LLErrors.noDescription();
  }

  public String getKeyword() {
    return "add";
  }

  public String[] getOtherWords() {
    return new String[] {"to"};
  }

  public String getSummary() {
    return "Add a style to a textpanel.";
  }

  public LHHandler handleKeyword() throws LLError {
    getNextToken();
    if (isSymbol()) {
      if (getHandler() instanceof SHStyle) {
        SHStyle style = (SHStyle)getHandler();
        skip("to");
        if (isSymbol()) {
          if (getHandler() instanceof SHTextPanel)
            return new SHAdd(line, (SHTextPanel)getHandler(), style);
          else
            inappropriateType();
        }
      }
      // Reached when the first symbol is not a style, and also when the word after "to" is not a
      // symbol or inappropriateType returns, so those cases report a missing style too.
      throw new LLError(SLErrors.styleExpected(getToken()));
    }
    else
      warning(this, LLErrors.dontUnderstand(getToken()));
    // Only the warning path gets here, so this statement yields no runtime handler.
    return null;
  }
}
