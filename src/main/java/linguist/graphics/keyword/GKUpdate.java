/*
 * Parses "update" followed by a variable name and builds a GHUpdate for either a stage or an
 * actor, the two handler types it accepts.
 */
package linguist.graphics.keyword;

import linguist.graphics.GLErrors;
import linguist.graphics.handler.GHActor;
import linguist.graphics.handler.GHStage;
import linguist.graphics.handler.GHUpdate;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * GKUpdate implements the keyword "update" to update cursor events in a stage or actor.
 */
public class GKUpdate extends LKHandler {

	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		if(isSymbol()) {
			if(getHandler() instanceof GHStage)
				return new GHUpdate(line, (GHStage)getHandler());
			else if(getHandler() instanceof GHActor)
				return new GHUpdate(line, (GHActor)getHandler());
		}
		// A non-symbol token and a symbol of any other type both fall through to a stageExpected
		// warning, even though actor variables are also accepted above.
		warning(this, GLErrors.stageExpected(getToken()));
		return null;
	}

	public String getKeyword() {
		return "update";
	}

	public String[] getOtherWords() {
		return null;
	}

	public String getSummary() {
		return "Update cursor events in a stage or actor.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
