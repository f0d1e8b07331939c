/*
 * Compiles "write document", with an optional "to" followed by a file-name value, into an SHWrite.
 */
package linguist.servlet.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.servlet.handler.SHWrite;

public class SKWrite extends LKHandler {
  public String getDescription(){ return LLErrors.noDescription(); }
  public String getKeyword(){ return "write"; }
  public String[] getOtherWords(){
    return new String[]{"document", "to"};
  }
  public String getSummary(){ return "Write the finished document."; }
  public LHHandler handleKeyword() throws LLError{
    getNextToken();
    // Without "to", the lookahead token is pushed back and the handler gets no file name. Output
    // then goes to the servlet response or the console.
    if (tokenIs("document")){
      getNextToken();
      if (tokenIs("to"))
        return new SHWrite(line, getNextValue());
      else{
	unGetToken();
        return new SHWrite(line);
      }
    }
    return null;
  }
}
