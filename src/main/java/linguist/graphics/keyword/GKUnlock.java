/*
 * Parses "unlock" followed by a variable name into a GHUnlock handler for that actor.
 */
package linguist.graphics.keyword;

import linguist.graphics.GLErrors;
import linguist.graphics.handler.GHActor;
import linguist.graphics.handler.GHUnlock;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * GKUnlock implements the keyword "unlock".
 */
public class GKUnlock extends LKHandler {

	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		if(isSymbol()) {
			LHHandler handler = getHandler();
			if(handler instanceof GHActor)
				return new GHUnlock(line, (GHActor)handler);
		}
		// A non-symbol token and a symbol of another type both end here, warning with
		// actorExpected and returning null.
		warning(this, GLErrors.actorExpected(getToken()));
		return null;
	}

	public String getKeyword() {
		return "unlock";
	}

	public String[] getOtherWords() {
		return null;
	}

	public String getSummary() {
		return "Unlock an actor from the cursor.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
