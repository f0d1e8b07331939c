package linguist.swing.keyword;

import linguist.handler.LHHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.swing.SLErrors;
import linguist.swing.handler.SHColor;
import linguist.swing.handler.SHImage;
import linguist.swing.handler.SHSet;
import linguist.swing.handler.SHWindow;

public class SKSet
  extends SKHandler
{
  public SKSet() {}
  
  public String getDescription()
  {
    return LLErrors.noDescription();
  }
  
  public String getKeyword()
  {
    return "set";
  }
  
  public String[] getOtherWords()
  {
    return new String[] { "the", "title", "background", "of", "to" };
  }
  
  public String getSummary()
  {
    return "Set the title or the background of a window.";
  }
  
  /**
   * "set [the] title of W to value", or "set [the] background of W to" a color, an image or the
   * name of an image file. Another attribute, or a symbol that is not a window, gets a warning and
   * a null handler.
   */
  public LHHandler handleKeyword()
    throws LLError
  {
    getNextToken();
    if (tokenIs("the"))
      getNextToken();
    if (tokenIs("title") || tokenIs("background"))
    {
      boolean title = tokenIs("title");
      skip("of");
      if (isSymbol() && (getHandler() instanceof SHWindow))
      {
        SHWindow window = (SHWindow)getHandler();
        skip("to");
        if (title)
          return new SHSet(line, window, getValue(), null);
        if (isSymbol() && (getHandler() instanceof SHImage))
          return new SHSet(line, window, null, getHandler());
        if ((isSymbol() && (getHandler() instanceof SHColor)) || tokenIs("color") || tokenIs("colour"))
          return new SHSet(line, window, null, getColor());
        return new SHSet(line, window, null, getValue());
      }
    }
    warning(this, SLErrors.windowExpected(getToken()));
    return null;
  }
}
