package linguist.servlet.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Runtime step for "on http": the following commands become the callback for each request.
 */
public class SHOn extends LHHandler{
  private int next;
  public SHOn(int line, int next){
    this.line = line;
    this.next = next;
  }
  public int execute() throws LRError{
    program.setExternalEventHandler(pc + 1);
    return next;
  }
}
