/*
 * Compiles "put ITEM into ELEMENT" into an SHPut handler.
 */
package linguist.servlet.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.servlet.handler.SHElement;
import linguist.servlet.handler.SHPut;
import linguist.value.LVStringConstant;

public class SKPut extends LKHandler {
  public String getDescription(){ return LLErrors.noDescription(); }
  public String getKeyword(){ return "put"; }
  public String[] getOtherWords(){ return new String[]{"empty", "break", "into"}; }
  public String getSummary(){ return "Put something into an element."; }
  /**
   * The item is read as in add: "empty" becomes a non-breaking space, "break" a line break, an
   * element variable its handler, and anything else a value. The target after "into" must be an
   * element variable; otherwise null is returned with no message.
   */
  public LHHandler handleKeyword() throws LLError{
    Object item = null;
    getNextToken();
    if (tokenIs("empty"))
      item = new LVStringConstant("&nbsp;");
    else if (tokenIs("break"))
      item = new LVStringConstant("<BR>");
    else if (isSymbol()){
      if (getHandler() instanceof SHElement)
        item = getHandler();
      else
        item = getValue();
    }
    else
      item = getValue();
    skip("into");
    if (isSymbol() && getHandler()instanceof SHElement)
      return new SHPut(line, item, (SHElement)getHandler());
    else
      return null;
  }
}
