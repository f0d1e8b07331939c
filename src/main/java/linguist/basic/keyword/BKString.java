/*
 * Declares a named string constant. The name is taken from the token after the keyword, a BHString
 * is built from the following string, and it is registered with putSymbol and returned. When
 * "from" follows the name, the BHString gets true as its fourth argument, and false otherwise.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHString;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class BKString extends LKHandler
{

/**
 * Handle "string" keyword.
 */

public LHHandler handleKeyword () throws LLError {
	getNextToken();
	// inConstant is called before the name token is read, and the name is bound from getToken
	// immediately after.
	inConstant();
	String symbol = getToken();
	getNextToken();
	if (tokenIs("from")) {
		getNextToken();
		BHString string = new BHString
			(line, symbol, getString(), true, getPass());
		// Registering the symbol lets later statements find this constant by name.
		putSymbol(symbol, string);
		return string;
	}
	BHString string = new BHString(line, symbol, getString(), false, getPass());
	putSymbol(symbol, string);
	return string;
}

/**
 * Return keyword.
 */

public String getKeyword () {
	return "string";
}

/**
 * Return other words.
 */

public String[] getOtherWords () {
	return new String[]{"from"};
}

/**
 * Return summary.
 */

public String getSummary () {
	return "Define a single constant string from a file.";
}

/**
 * Return description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
