/*
 * Compiles the add command into an SHAdd handler. It reads one item, then an optional "to" clause
 * that names either the document or an element variable as the target.
 */
package linguist.servlet.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.servlet.handler.SHAdd;
import linguist.servlet.handler.SHElement;
import linguist.value.LVStringConstant;

public class SKAdd extends LKHandler {
  public String getDescription(){ return LLErrors.noDescription(); }
  public String getKeyword(){ return "add"; }
  public String[] getOtherWords(){
    return new String[]{
      "empty", "break", "template", "where", "select", "is", "and", "to", "document"
    };
  }
  public String getSummary(){ return "Add one thing to another."; }
  /**
   * The item becomes a non-breaking space for "empty", a line break for "break", the element's
   * handler for an element variable, or otherwise any value expression. After "to", a token that
   * is neither "document" nor an element variable is reported and null is returned.
   */
  public LHHandler handleKeyword() throws LLError{
    Object item = null;
    getNextToken();
    if (tokenIs("empty"))
      item = new LVStringConstant("&nbsp;");
    else if (tokenIs("break"))
      item = new LVStringConstant("<BR>");
    else if (isSymbol()){
      if (getHandler() instanceof SHElement)
        item = getHandler();
      else
        item = getValue();
    }
    else
      item = getValue();
    // This lookahead decides the target: "add X to E" gives SHAdd(line, X, E), while a bare "add
    // X" adds to the document.
    getNextToken();
    if (tokenIs("to")){
      getNextToken();
      if (tokenIs("document"))
        return new SHAdd(line, item);
      else if (isSymbol() && getHandler() instanceof SHElement)
	return new SHAdd(line, item, (SHElement)getHandler());
      else{
        dontUnderstandToken();
        return null;
      }
    }
    else{
      // We didn't get a "to", so unget the last token and
      // add the item to the document.
      unGetToken();
      return new SHAdd(line, item);
    }
  }
}
