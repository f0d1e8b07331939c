/*
 * Compiles "find event in <actor>" into a GHFindEvent step, which looks up the last event recorded
 * for that actor.
 */
package linguist.graphics.keyword;

import linguist.graphics.handler.GHActor;
import linguist.graphics.handler.GHFindEvent;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class GKFind extends LKHandler {
    public LHHandler handleKeyword() throws LLError {
        getNextToken();
        if (tokenIs("event")) {
            skip("in");
            if (isSymbol()) {
                LHHandler handler = getHandler();
                if (handler instanceof GHActor)
                    return new GHFindEvent(line, (GHActor)handler);
            }
        }
        // Unlike the sibling keywords, any mismatch returns null with no warning, whether the word
        // is not "event" or the target is not an actor.
        return null;
    }

    public String getKeyword() {
        return "find";
    }

    public String[] getOtherWords() {
        return new String[] {"event", "in"};
    }

    public String getSummary() {
        return "Find the last event in the given actor.";
    }

    public String getDescription() {
        return LLErrors.noDescription();
    }

}
