/*
 * Compiles "reset table" into a BHReset. A warning and a null result follow for anything but a
 * table symbol.
 */
package linguist.basic.keyword;

import linguist.basic.BLErrors;
import linguist.basic.handler.BHHashtable;
import linguist.basic.handler.BHReset;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class BKReset extends LKHandler
{

/**
 * Handle "reset" keyword.
 */

public LHHandler handleKeyword () throws LLError {
	
	// reset #table
	
	getNextToken();
	// getHandler is consulted only once the token is known to be a symbol, because of the
	// short-circuit &&.
	if (isSymbol() && getHandler() instanceof BHHashtable)
		return new BHReset (line, (BHHashtable)(getHandler()));
	warning(this, BLErrors.tableExpected(getToken()));
	return null;
}

/**
 * Return keyword.
 */

public String getKeyword () {
	return "reset";
}

/**
 * Return others.
 */

public String[] getOtherWords () {
	return null;
}

/**
 * Return summary.
 */

public String getSummary () {
	return "Reset a table variable.";
}

/**
 * Return description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
