package linguist.servlet.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.servlet.runtime.SRBackground;

/**
 * Runtime step that adds an item (a value or an element) to the document, or to the contents of
 * a target element.
 */
public class SHAdd extends LHHandler{
  private Object item;
  private SHElement target;
  public SHAdd(int line, Object item){
    this.line = line;
    this.item = item;
  }
  public SHAdd(int line, Object item, SHElement target){
    this(line, item);
    this.target = target;
  }
  public int execute() throws LRError{
    if (target == null)
      ((SRBackground)getBackground("servlet")).add(item);
    else
      ((SHElementData)target.getData()).contents.addElement(SHElement.getElement(item));
    return pc + 1;
  }
}
