package linguist.window.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;
import linguist.window.WLErrors;
import linguist.window.handler.WHList;
import linguist.window.handler.WHRemove;

/**
 * A class for the "remove" keyword. Declares a remove keyword. Uses WHRemove.
 */
public class WKRemove extends LKHandler {
    /**
     * Returns a runtime class for this instance of a keyword.
     * 
     * @return a runtime class for this instance of a keyword.
     * @throws LLError
     */
    public LHHandler handleKeyword() throws LLError {
        // Without an "item" clause, item stays null and WHRemove receives null.
        LVValue item = null;
        getNextToken();
        if (tokenIs("item")) {
            getNextToken();
            item = getValue();
            getNextToken();
        }
        // "from" is required in both forms, with or without "item".
        skip("from");
        // Only a WHList target is accepted. Anything else warns and returns null.
        if (isSymbol() && getHandler() instanceof WHList) {
            return new WHRemove(line, (WHList) getHandler(), item);
        }
        warning(this, WLErrors.listExpected(getToken()));
        return null;
    }

    /**
     * Returns the keyword for this instance.
     * 
     * @return the keyword for this instance.
     */
    public String getKeyword() {
        return "remove";
    }

    /**
     * Returns a list of other keywords used by this keyword.
     * 
     * @return a list of other keywords used by this keyword.
     */
    public String[] getOtherWords() {
        return new String[] { "from" };
    }

    /**
     * Returns a summary of this keyword.
     * 
     * @return a summary of this keyword.
     */
    public String getSummary() {
        return "Remove an item from a list.";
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
