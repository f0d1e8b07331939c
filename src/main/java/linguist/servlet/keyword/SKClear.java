/*
 * Compiles the clear command, which takes either the word "document" or an element variable and
 * yields an SHClear for it.
 */
package linguist.servlet.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.servlet.SLErrors;
import linguist.servlet.handler.SHClear;
import linguist.servlet.handler.SHElement;

public class SKClear extends LKHandler {
  public String getDescription(){ return LLErrors.noDescription(); }
  public String getKeyword(){ return "clear"; }
  public String[] getOtherWords(){
    return new String[]{"document"};
  }
  public String getSummary(){ return "Clear something (various types)."; }
  /**
   * A symbol that is not an element raises a warning naming the token. That case and any other
   * unexpected token both end in null.
   */
  public LHHandler handleKeyword() throws LLError{
    getNextToken();
    if (tokenIs("document"))
      return new SHClear(line);
    else if (isSymbol()){
      if (getHandler() instanceof SHElement)
	return new SHClear(line, (SHElement)getHandler());
      else
	warning(this, SLErrors.elementExpected(getToken()));
    }
    return null;
  }
}
