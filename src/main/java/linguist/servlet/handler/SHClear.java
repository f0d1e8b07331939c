package linguist.servlet.handler;

import java.util.Vector;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.servlet.runtime.SRBackground;

/**
 * Runtime step that starts a fresh document, or empties the contents of an element.
 */
public class SHClear extends LHHandler{
  private SHElement element;
  public SHClear(int line){
    this.line = line;
  }
  public SHClear(int line, SHElement element){
    this.line = line;
    this.element = element;
  }
  public int execute() throws LRError{
    if (element == null)
      ((SRBackground)getBackground("servlet")).clear();
    else
      ((SHElementData)element.getData()).contents = new Vector();
    return pc + 1;
  }
}
