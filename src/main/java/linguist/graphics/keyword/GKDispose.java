/*
 * Compiles "dispose <actor>" into a GHDispose step for that actor; anything else after the keyword
 * gives an actor-expected warning and no step.
 */
package linguist.graphics.keyword;

import linguist.graphics.GLErrors;
import linguist.graphics.handler.GHActor;
import linguist.graphics.handler.GHDispose;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class GKDispose extends LKHandler {
    public LHHandler handleKeyword() throws LLError {
        getNextToken();
        // Both conditions are needed: the token must name a symbol, and that symbol must be an
        // actor.
        if (isSymbol() && getHandler() instanceof GHActor)
            return new GHDispose(line, (GHActor)getHandler());
        else
            warning(this, GLErrors.actorExpected(getToken()));

        // Reached only after the warning, so a bad statement compiles to nothing.
        return null;
    }

    public String getKeyword() {
        return "dispose";
    }

    public String[] getOtherWords() {
        return null;
    }

    public String getSummary() {
        return "Dispose of an actor.";
    }

    public String getDescription() {
        return LLErrors.noDescription();
    }

}
