/*
 * Ties the "window" keyword to a variable declaration through LKVariableHandler. Each
 * getRuntimeClass call returns a new SHWindow rather than a shared one.
 */
package linguist.swing.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.swing.handler.SHWindow;

public class SKWindow
  extends LKVariableHandler
{
  public SKWindow() {}
  
  public String getDescription()
  {
    return LLErrors.noDescription();
  }
  
  public String getKeyword()
  {
    return "window";
  }
  
  public String[] getOtherWords()
  {
    // Null rather than an empty array: no alternative words are registered.
    return null;
  }
  
  public LHVariableHandler getRuntimeClass()
  {
    return new SHWindow();
  }
  
  public String getSummary()
  {
    return "Declare a window variable.";
  }
}
