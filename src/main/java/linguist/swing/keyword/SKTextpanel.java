/*
 * Ties the "textpanel" keyword to a variable declaration through LKVariableHandler. Each
 * getRuntimeClass call returns a new SHTextPanel rather than a shared one.
 */
package linguist.swing.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.swing.handler.SHTextPanel;

public class SKTextpanel
  extends LKVariableHandler
{
  public SKTextpanel() {}
  
  public String getDescription()
  {
    return LLErrors.noDescription();
  }
  
  public String getKeyword()
  {
    return "textpanel";
  }
  
  public String[] getOtherWords()
  {
    // Null rather than an empty array: no alternative words are registered.
    return null;
  }
  
  public LHVariableHandler getRuntimeClass()
  {
    return new SHTextPanel();
  }
  
  public String getSummary()
  {
    return "Declare a textpanel variable.";
  }
}
