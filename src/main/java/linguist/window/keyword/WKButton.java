package linguist.window.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.window.handler.WHButton;

/**
 * One of the window library keywords.
 */
public class WKButton extends LKVariableHandler {

  /**
   * Get the run time class associated with this keyword.
   * 
   * @return a handler executing the class.
   */
  public LHVariableHandler getRuntimeClass() {
    // Each declaration gets its own fresh runtime handler.
    return new WHButton();
  }

  /**
   * Get the keyword for this class.
   */
  public String getKeyword() {
    return "button";
  }

  /**
   * These are other words that are important to the keyword but are not the
   * keyword. For example, "if" is the keyword, but the "then" and "else" are
   * also important. Can return null.
   */
  public String[] getOtherWords() {
    // Null here means the keyword has no companion words.
    return null;
  }

  /**
   * Get a summary of what this keyword does.
   */
  public String getSummary() {
    return "Declare an AWT Button variable.";
  }

  /**
   * Get a description of this keyword.
   */
  public String getDescription() {
    return LLErrors.noDescription();
  }

}
