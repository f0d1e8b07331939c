/*
 * Compiles "system value" into a BHSystem that holds the command value.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHSystem;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class BKSystem extends LKHandler
{

/**
 * Handle "system" keyword.
 */

public LHHandler handleKeyword () throws LLError {
	getNextToken();
	// The whole command is one value parsed by getValue, so no other words are recognised after
	// the keyword.
	return new BHSystem(line, getValue());
}

/**
 * Return keyword.
 */

public String getKeyword () {
	return "system";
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
	return "Issue a system command.";
}

/**
 * Return description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
