package linguist.servlet.handler;

import java.util.Vector;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Runtime step that replaces the contents of an element with one item.
 */
public class SHPut extends LHHandler{
  private Object item;
  private SHElement target;
  public SHPut(int line, Object item, SHElement target){
    this.line = line;
    this.item = item;
    this.target = target;
  }
  public int execute() throws LRError{
    Vector contents = new Vector();
    contents.addElement(SHElement.getElement(item));
    ((SHElementData)target.getData()).contents = contents;
    return pc + 1;
  }
}
