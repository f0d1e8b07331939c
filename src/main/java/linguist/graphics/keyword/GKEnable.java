/*
 * Compiles "enable events in <stage>" into a GHEnableEvents step for that stage. Any other target
 * after "in" gives a stage-expected warning.
 */
package linguist.graphics.keyword;

import linguist.graphics.GLErrors;
import linguist.graphics.handler.GHEnableEvents;
import linguist.graphics.handler.GHStage;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class GKEnable extends LKHandler {
    public LHHandler handleKeyword() throws LLError {
        getNextToken();
        if (tokenIs("events")) {
            skip("in");
            if (isSymbol()) {
                LHHandler handler = getHandler();
                if (handler instanceof GHStage)
                    return new GHEnableEvents(line, (GHStage)handler);
            }
            // Reached for a non-symbol or for a symbol that is not a stage after "events in".
            warning(this, GLErrors.stageExpected(getToken()));
        }
        // A first word other than "events" returns no step and gives no warning.
        return null;
    }

    public String getKeyword() {
        return "enable";
    }

    public String[] getOtherWords() {
        return new String[] {"events", "in"};
    }

    public String getSummary() {
        return "Enable events.";
    }

    public String getDescription() {
        return LLErrors.noDescription();
    }

}
