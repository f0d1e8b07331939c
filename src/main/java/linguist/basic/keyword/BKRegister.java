/*
 * Compiles "register" followed by two values, with no separating word, into a BHRegister that
 * holds both values in source order.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHRegister;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

public class BKRegister extends LKHandler
{

/**
 * Handle "register" keyword.
 */

public LHHandler handleKeyword () throws LLError {
	getNextToken();
	LVValue one = getValue();
	// The token advance between the two getValue calls fixes where the second value starts.
	getNextToken();
	LVValue two = getValue();
	return new BHRegister(line, one, two);
}

/**
 * Return keyword.
 */

public String getKeyword () {
	return "register";
}

/**
 * Return other words.
 */

public String[] getOtherWords () {
	return null;
}

/**
 * Return summary.
 */

public String getSummary () {
	return "Register this copy of Linguist.";
}

/**
 * Return description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
