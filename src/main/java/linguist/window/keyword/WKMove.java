package linguist.window.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;
import linguist.window.WLErrors;
import linguist.window.handler.WHList;
import linguist.window.handler.WHMove;
import linguist.window.handler.WHToolTip;
import linguist.window.handler.WHWindow;

/**
 * A class for the "move" keyword.
 * Declares a move keyword. Uses WHMove.
 */
public class WKMove extends LKHandler {
    /**
     * Returns a runtime class for this instance of a keyword.
     * 
     * @return a runtime class for this instance of a keyword.
     * @throws LLError
     */
    public LHHandler handleKeyword() throws LLError {
        // A symbol after "move" selects the window or tooltip form; any other token must be "up"
        // or "down" for the list form.
        getNextToken();
        if (isSymbol()) {
            if (getHandler() instanceof WHWindow) {
                WHWindow window = (WHWindow) getHandler();
                skip("to");
                LVValue x = getValue();
                // The window form takes x and y as two separate values after "to".
                getNextToken();
                LVValue y = getValue();
                return new WHMove(line, window, x, y);
            } else if (getHandler() instanceof WHToolTip) {
                WHToolTip tooltip = (WHToolTip) getHandler();
                skip("to");
                // A tooltip takes its position as one pair from getPair, not as separate x and y
                // values.
                return new WHMove(line, tooltip, getPair());
            } else {
                warning(this, WLErrors.windowExpected(getToken()));
                return null;
            }
        } else {
            boolean up;
            if (tokenIs("up")) {
                up = true;
            } else if (tokenIs("down")) {
                up = false;
            } else {
                // Any word other than "up" or "down" returns null with no warning.
                return null;
            }
            // Without an "item ... of" clause, item stays null and WHMove receives null.
            LVValue item = null;
            getNextToken();
            if (tokenIs("item")) {
                getNextToken();
                item = getValue();
                skip("of");
            }
            // The list form accepts only a WHList.
            if (isSymbol() && getHandler() instanceof WHList) {
                return new WHMove(line, (WHList) getHandler(), item, up);
            } else {
                warning(this, WLErrors.listExpected(getToken()));
                return null;
            }
        }
    }

    /**
     * Returns the keyword for this instance.
     * 
     * @return the keyword for this instance.
     */
    public String getKeyword() {
        return "move";
    }

    /**
     * Returns a list of other keywords used by this keyword.
     * 
     * @return a list of other keywords used by this keyword.
     */
    public String[] getOtherWords() {
        return new String[] {"to", "up", "down", "item", "of", "from"};
    }

    /**
     * Returns a summary of this keyword.
     * 
     * @return a summary of this keyword.
     */
    public String getSummary() {
        return "Move something.";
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
