package linguist.swing.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.swing.handler.SHTextPanel;

public class SKTextpanel
  extends LKVariableHandler
{
  public SKTextpanel() {}
  
  public java.lang.String getDescription()
  {
    return LLErrors.noDescription();
  }
  
  public java.lang.String getKeyword()
  {
    return "textpanel";
  }
  
  public java.lang.String[] getOtherWords()
  {
    return null;
  }
  
  /**
   * A new SHTextPanel is made on every call, so each declared textpanel variable gets its own
   * runtime handler.
   */
  public LHVariableHandler getRuntimeClass()
  {
    return new SHTextPanel();
  }
  
  public java.lang.String getSummary()
  {
    return "Declare a textpanel variable.";
  }
}
