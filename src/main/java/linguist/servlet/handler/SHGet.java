package linguist.servlet.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.servlet.runtime.SRBackground;

/**
 * Runtime step for "get session": opens or creates the session of the current request.
 */
public class SHGet extends LHHandler{
  public SHGet(int line){
    this.line = line;
  }
  public int execute() throws LRError{
    ((SRBackground)getBackground("servlet")).getSession();
    return pc + 1;
  }
}
