/*
 * Compiles "alias x to y" into a BHAlias binding two variables. Both names must be symbols, the
 * first must be a variable handler, and the second must have exactly the same runtime class as the
 * first.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHAlias;
import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * alias x to y
 */
public class BKAlias extends LKHandler {

	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		if (isSymbol() && getHandler() instanceof LHVariableHandler) {
			LHVariableHandler vh = (LHVariableHandler) getHandler();
			skip("to"); /* to */
			if (isSymbol()) {
				// getClass equality is exact, so a handler of a subclass or superclass of the
				// first variable's type fails this test.
				if (vh.getClass().equals(getHandler().getClass()))
					return new BHAlias(line, vh, (LHVariableHandler) getHandler());
				inappropriateType();
			}
		}
		// Reached when either name is not a symbol or the first is not a variable.
		warning(this, LLErrors.variableExpected(getToken()));
		return null;
	}

	public String getKeyword() {
		return "alias";
	}

	public String[] getOtherWords() {
		String e[] = { "to" };
		return e;
	}

	public String getSummary() {
		return "Alias one variable to another of the same type.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
