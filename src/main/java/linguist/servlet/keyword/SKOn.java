/*
 * Compiles "on http" followed by a single command into a callback block placed inline in the
 * command list.
 */
package linguist.servlet.keyword;

import linguist.handler.LHFlag;
import linguist.handler.LHHandler;
import linguist.handler.LHNoop;
import linguist.handler.LHStop;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.servlet.handler.SHOn;

public class SKOn extends LKHandler {
  public String getDescription(){ return LLErrors.noDescription(); }
  public String getKeyword(){ return "on"; }
  public String[] getOtherWords(){
    return new String[]{"http"};
  }
  public String getSummary(){ return "Define a callback for the servlet doGet() or doPost() methods."; }
  /**
   * A no-op is reserved at the current address, the next command is compiled after it, and a stop
   * closes the block. The placeholder is then replaced by an SHOn holding the address just past
   * that stop. For example, with the placeholder at 10 and a two-command body at 11 and 12, the
   * stop sits at 13 and SHOn gets 14.
   */
  public LHHandler handleKeyword() throws LLError{
    getNextToken();
    if (tokenIs("http")){
      int here = getPC();
      addCommand(new LHNoop(0));
      doKeyword();
      addCommand(new LHStop(line));
      setCommandAt(new SHOn(line, getPC()), here);
      return new LHFlag();
    }
    else
      return null;
  }
}
