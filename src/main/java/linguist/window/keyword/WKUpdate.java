package linguist.window.keyword;

import linguist.handler.LHContainer;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.window.WLErrors;
import linguist.window.handler.WHUpdate;

/**
 * A class for the "update" keyword.
 * Declares a update keyword. Uses WHUpdate.
 */
public class WKUpdate extends LKHandler {
    /**
     * Returns a runtime class for this instance of a keyword.
     * 
     * @return a runtime class for this instance of a keyword.
     * @throws LLError
     */
    public LHHandler handleKeyword() throws LLError {
        getNextToken();
        // Any LHContainer is accepted, not only the window types from this package.
        if (isSymbol() && getHandler() instanceof LHContainer) {
            return new WHUpdate(line, (LHContainer) getHandler());
        }
        // A non-symbol, or a symbol that is not a container, warns and returns null, so no command
        // is produced.
        warning(this, WLErrors.containerExpected(getToken()));
        return null;
    }

    /**
     * Returns the keyword for this instance.
     * 
     * @return the keyword for this instance.
     */
    public String getKeyword() {
        return "update";
    }

    /**
     * Returns a list of other keywords used by this keyword.
     * 
     * @return a list of other keywords used by this keyword.
     */
    public String[] getOtherWords() {
        return null;
    }

    /**
     * Returns a summary of this keyword.
     * 
     * @return a summary of this keyword.
     */
    public String getSummary() {
        return "Update a container.";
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
