package linguist.window.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.window.WLErrors;
import linguist.window.handler.WHComponent;
import linguist.window.handler.WHShow;
import linguist.window.handler.WHToolTip;

/**
 * A class for the "show" keyword.
 * Declares a show keyword. Uses WHShow.
 */
public class WKShow extends LKHandler {
    /**
     * Returns a runtime class for this instance of a keyword.
     * 
     * @return a runtime class for this instance of a keyword.
     * @throws LLError
     */
    public LHHandler handleKeyword() throws LLError {
        getNextToken();
        if (isSymbol()) {
            // WHShow has one constructor for components and one for tooltips. Components are
            // tested first.
            if (getHandler() instanceof WHComponent) {
                return new WHShow(line, (WHComponent) getHandler());
            } else if (getHandler() instanceof WHToolTip) {
                return new WHShow(line, (WHToolTip) getHandler());
            }
        }
        // Any non-symbol, or a symbol of another type, warns "component expected" even where a
        // tooltip was meant, then returns null.
        warning(this, WLErrors.componentExpected(getToken()));
        return null;
    }

    /**
     * Returns the keyword for this instance.
     * 
     * @return the keyword for this instance.
     */
    public String getKeyword() {
        return "show";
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
        return "Show a component.";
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
