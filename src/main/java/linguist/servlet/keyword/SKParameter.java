/*
 * Compiles the parameter command from two successive values into an SHParameter.
 */
package linguist.servlet.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.servlet.handler.SHParameter;

public class SKParameter extends LKHandler {
  public String getDescription(){ return LLErrors.noDescription(); }
  public String getKeyword(){ return "parameter"; }
  public String[] getOtherWords(){return null;}
  public String getSummary(){ return "Create a parameter for testing."; }
  public LHHandler handleKeyword() throws LLError{
    // Java evaluates arguments left to right, so the first value read becomes the first
    // constructor argument.
    return new SHParameter(line, getNextValue(), getNextValue());
  }
}
