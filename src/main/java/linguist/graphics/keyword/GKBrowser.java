/*
 * Registers the "browser" keyword, which declares a browser panel variable backed by a new
 * GHBrowser.
 */
package linguist.graphics.keyword;

import linguist.graphics.handler.GHBrowser;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

public class GKBrowser extends LKVariableHandler {
    /**
     * Each declaration gets its own fresh runtime object.
     */
    public LHVariableHandler getRuntimeClass() {
        return new GHBrowser();
    }

    public String getKeyword() {
        return "browser";
    }

    public String[] getOtherWords() {
        return null;
    }

    public String getSummary() {
        return "Declare a browser panel variable.";
    }

    public String getDescription() {
        return LLErrors.noDescription();
    }

}
