/*
 * Compiles "dispose NAME" into an LHDispose for the named symbol's handler, taken as a variable
 * handler.
 */
package linguist.basic.keyword;

import linguist.handler.LHDispose;
import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * dispose object_var
 */
public class BKDispose extends LKHandler {

	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		if (isSymbol())
			return new LHDispose(line, (LHVariableHandler) getHandler());
		// A token that is not a symbol gives null with no warning.
		return null;
	}

	public String getKeyword() {
		return "dispose";
	}

	public String[] getOtherWords() {
		return null;
	}

	public String getSummary() {
		return "Dispose of a variable, releasing all its data.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
