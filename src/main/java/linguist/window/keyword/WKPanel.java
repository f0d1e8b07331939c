package linguist.window.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.window.handler.WHPanel;

/**
 * A class for the "panel" keyword.
 * Declares a panel variable.
 */
public class WKPanel extends LKVariableHandler {
    /**
     * Returns a new instance of a subclass of <code>LHVariableHandler</code>.
     * 
     * @return a new instance of a subclass of <code>LHVariableHandler</code>.
     */
    public LHVariableHandler getRuntimeClass() {
        // A new WHPanel is built on every call, so no two callers share one runtime handler.
        return new WHPanel();
    }

    /**
     * Returns the keyword for this instance.
     * 
     * @return the keyword for this instance.
     */
    public String getKeyword() {
        return "panel";
    }

    /**
     * Returns a list of other keywords used by this keyword.
     * 
     * @return a list of other keywords used by this keyword.
     */
    public String[] getOtherWords() {
        // Null, not an empty array, stands for "no other words", so readers of this list get null
        // here.
        return null;
    }

    /**
     * Returns a summary of this keyword.
     * 
     * @return a summary of this keyword.
     */
    public String getSummary() {
        return "Declare an AWT Panel variable.";
    }

    /**
     * Returns a description of this keyword.
     * 
     * @return a description of this keyword.
     */
    public String getDescription() {
        return LLErrors.noDescription();
    }
}
