package linguist.swing.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.swing.handler.SHStyle;

public class SKStyle
  extends LKVariableHandler
{
  public SKStyle() {}
  
  public java.lang.String getDescription()
  {
    return LLErrors.noDescription();
  }
  
  public java.lang.String getKeyword()
  {
    return "style";
  }
  
  public java.lang.String[] getOtherWords()
  {
    return null;
  }
  
  /**
   * A new SHStyle is made on every call, so each declared style variable gets its own runtime
   * handler.
   */
  public LHVariableHandler getRuntimeClass()
  {
    return new SHStyle();
  }
  
  public java.lang.String getSummary()
  {
    return "Declare a style tag variable.";
  }
}
