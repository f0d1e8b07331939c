/*
 * Registers the element keyword for declaring variables. Each declaration gets a fresh SHElement
 * as its runtime object.
 */
package linguist.servlet.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.servlet.handler.SHElement;

public class SKElement extends LKVariableHandler {
  public String getDescription(){ return LLErrors.noDescription(); }
  public String getKeyword(){ return "element"; }
  public String[] getOtherWords(){return null;}
  public LHVariableHandler getRuntimeClass(){ return new SHElement();}
  public String getSummary(){ return "Declare an HTML element variable."; }
}
