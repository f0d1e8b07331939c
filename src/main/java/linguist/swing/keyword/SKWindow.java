package linguist.swing.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.swing.handler.SHWindow;

public class SKWindow
  extends LKVariableHandler
{
  public SKWindow() {}
  
  public java.lang.String getDescription()
  {
    return LLErrors.noDescription();
  }
  
  public java.lang.String getKeyword()
  {
    return "window";
  }
  
  public java.lang.String[] getOtherWords()
  {
    return null;
  }
  
  /**
   * A new SHWindow is made on every call, so each declared window variable gets its own runtime
   * handler.
   */
  public LHVariableHandler getRuntimeClass()
  {
    return new SHWindow();
  }
  
  public java.lang.String getSummary()
  {
    return "Declare a window variable.";
  }
}
