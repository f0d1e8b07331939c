/*
 * Compiles "get session" into an SHGet handler that carries only the line number.
 */
package linguist.servlet.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.servlet.handler.SHGet;

public class SKGet extends LKHandler {
  public String getDescription(){ return LLErrors.noDescription(); }
  public String getKeyword(){ return "get"; }
  public String[] getOtherWords(){
    return new String[]{"session"};
  }
  public String getSummary(){ return "Get something."; }
  public LHHandler handleKeyword() throws LLError{
    // Any other word after "get" yields null.
    getNextToken();
    if (tokenIs("session"))
      return new SHGet(line);
    else
      return null;
  }
}
