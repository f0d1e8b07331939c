package linguist.window.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.window.handler.WHTextField;

/**
 * A class for the "textfield" keyword.
 * Declares a textfield variable.
 */
public class WKTextfield extends LKVariableHandler {
    /**
     * Returns a new instance of a subclass of <code>LHVariableHandler</code>.
     * 
     * @return a new instance of a subclass of <code>LHVariableHandler</code>.
     */
    public LHVariableHandler getRuntimeClass() {
        // A new WHTextField is built on every call, so no two callers share one runtime handler.
        return new WHTextField();
    }

    /**
     * Returns the keyword for this instance.
     * 
     * @return the keyword for this instance.
     */
    public String getKeyword() {
        return "textfield";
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
        return "Declare an AWT TextField variable.";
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
