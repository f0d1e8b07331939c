/*
 * Compiles "do get" and "do post" into SHDoService handlers; the boolean argument is true only for
 * post.
 */
package linguist.servlet.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.servlet.handler.SHDoService;

public class SKDo extends LKHandler {
  public String getDescription(){ return LLErrors.noDescription(); }
  public String getKeyword(){ return "do"; }
  public String[] getOtherWords(){
    return new String[]{"get", "post"};
  }
  public String getSummary(){ return "Invoke the 'do get' or 'do post' callback."; }
  /**
   * Any word after "do" other than get or post yields null.
   */
  public LHHandler handleKeyword() throws LLError{
    getNextToken();
    if (tokenIs("get"))
      return new SHDoService(line, false);
    if (tokenIs("post"))
      return new SHDoService(line, true);
    return null;
  }
}
