package linguist.window.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;
import linguist.window.WLErrors;
import linguist.window.handler.WHList;
import linguist.window.handler.WHReplace;

/**
 * A class for the "replace" keyword. Declares a replace keyword. Uses WHReplace.
 */
public class WKReplace extends LKHandler {
    /**
     * Returns a runtime class for this instance of a keyword.
     * 
     * @return a runtime class for this instance of a keyword.
     * @throws LLError
     */
    public LHHandler handleKeyword() throws LLError {
        // Only the form "replace item <value> of <list> with <value>" is handled. Any other word
        // returns null with no warning.
        getNextToken();
        if (tokenIs("item")) {
            getNextToken();
            LVValue item = getValue();
            skip("of");
            if (isSymbol() && getHandler() instanceof WHList) {
                WHList list = (WHList) getHandler();
                // The new value follows "with", after the list name.
                skip("with");
                LVValue newItem = getValue();
                return new WHReplace(line, list, item, newItem);
            }
            // The target after "of" is missing or is not a WHList. Null is returned below.
            warning(this, WLErrors.listExpected(getToken()));
        }
        return null;
    }

    /**
     * Returns the keyword for this instance.
     * 
     * @return the keyword for this instance.
     */
    public String getKeyword() {
        return "replace";
    }

    /**
     * Returns a list of other keywords used by this keyword.
     * 
     * @return a list of other keywords used by this keyword.
     */
    public String[] getOtherWords() {
        return new String[] { "item", "of", "with" };
    }

    /**
     * Returns a summary of this keyword.
     * 
     * @return a summary of this keyword.
     */
    public String getSummary() {
        return "Replace an item in a list.";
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
