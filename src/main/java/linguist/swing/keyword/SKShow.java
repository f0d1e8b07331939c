/*
 * Handles the "show" keyword. It reads the next token, and if that token is a symbol whose handler
 * is an SHComponent, it returns an SHSetVisible for that component with the flag true and the
 * current line. Otherwise it warns and returns null.
 */
package linguist.swing.keyword;

import linguist.handler.LHHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.swing.SLErrors;
import linguist.swing.handler.SHComponent;
import linguist.swing.handler.SHSetVisible;

public class SKShow
  extends SKHandler
{
  public SKShow() {}
  
  public String getDescription()
  {
    return LLErrors.noDescription();
  }
  
  public String getKeyword()
  {
    return "show";
  }
  
  public String[] getOtherWords()
  {
    return null;
  }
  
  public String getSummary()
  {
    return "Show a component.";
  }
  
  public LHHandler handleKeyword()
    throws LLError
  {
    getNextToken();
    if (isSymbol())
    {
      LHHandler handler = getHandler();
      if ((handler instanceof SHComponent)) {
        return new SHSetVisible(line, (SHComponent)handler, true);
      }
    }
    // Reached both when the token is not a symbol and when its handler is not a component.
    warning(this, SLErrors.componentExpected(getToken()));
    return null;
  }
}
