/*
 * Compiles "hide <component>" into a GHHide step when the symbol is a browser, a stage or an
 * actor.
 */
package linguist.graphics.keyword;

import linguist.graphics.handler.GHActor;
import linguist.graphics.handler.GHBrowser;
import linguist.graphics.handler.GHHide;
import linguist.graphics.handler.GHStage;
import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class GKHide extends LKHandler {
    public LHHandler handleKeyword() throws LLError {
        getNextToken();
        if (isSymbol()) {
            LHHandler handler = getHandler();
            // The three types share one GHHide step, which takes the target as a general variable
            // handler.
            if ((handler instanceof GHBrowser || handler instanceof GHStage
                    || handler instanceof GHActor))
                return new GHHide(line, (LHVariableHandler)handler);
        }

        // Any other symbol type, or a non-symbol, returns no step and gives no warning.
        return null;
    }

    public String getKeyword() {
        return "hide";
    }

    public String[] getOtherWords() {
        return null;
    }

    public String getSummary() {
        return "Hide a graphic component.";
    }

    public String getDescription() {
        return LLErrors.noDescription();
    }

}
