package linguist.servlet.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.servlet.runtime.SRBackground;
import linguist.servlet.runtime.SRServletParams;

/**
 * Runtime step for "do get" and "do post": runs the "on http" callback at once, with the test
 * parameters and no request, so the page goes to the console or a file.
 */
public class SHDoService extends LHHandler{
  private boolean isPost;
  public SHDoService(int line, boolean isPost){
    this.line = line;
    this.isPost = isPost;
  }
  public int execute() throws LRError{
    SRBackground bg = (SRBackground)getBackground("servlet");
    program.handleExternalEvent(new SRServletParams(bg.getParameters(), isPost));
    return pc + 1;
  }
}
