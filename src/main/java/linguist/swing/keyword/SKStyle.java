/*
 * Ties the "style" keyword to a variable declaration through LKVariableHandler. Each
 * getRuntimeClass call returns a new SHStyle rather than a shared one.
 */
package linguist.swing.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.swing.handler.SHStyle;

public class SKStyle
  extends LKVariableHandler
{
  public SKStyle() {}
  
  public String getDescription()
  {
    return LLErrors.noDescription();
  }
  
  public String getKeyword()
  {
    return "style";
  }
  
  public String[] getOtherWords()
  {
    // Null rather than an empty array: no alternative words are registered.
    return null;
  }
  
  public LHVariableHandler getRuntimeClass()
  {
    return new SHStyle();
  }
  
  public String getSummary()
  {
    return "Declare a style tag variable.";
  }
}
