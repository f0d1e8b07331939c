/*
 * Registers the "actor" keyword, which declares a variable whose runtime object is a new GHActor.
 */
package linguist.graphics.keyword;

import linguist.graphics.handler.GHActor;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

public class GKActor extends LKVariableHandler {
    /**
     * Each declaration gets its own fresh runtime object.
     */
    public LHVariableHandler getRuntimeClass() {
        return new GHActor();
    }

    public String getKeyword() {
        return "actor";
    }

    public String[] getOtherWords() {
        // No secondary words follow this keyword.
        return null;
    }

    public String getSummary() {
        return "Declare an actor variable.";
    }

    public String getDescription() {
        return LLErrors.noDescription();
    }

}
