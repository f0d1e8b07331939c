package linguist.servlet.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.servlet.runtime.SRBackground;
import linguist.value.LVValue;

/**
 * Runtime step that stores a test parameter, which "do get" and "do post" hand to the callback.
 */
public class SHParameter extends LHHandler{
  private LVValue name;
  private LVValue value;
  public SHParameter(int line, LVValue name, LVValue value){
    this.line = line;
    this.name = name;
    this.value = value;
  }
  public int execute() throws LRError{
    ((SRBackground)getBackground("servlet")).putParameter(name.getStringValue(), value.getStringValue());
    return pc + 1;
  }
}
