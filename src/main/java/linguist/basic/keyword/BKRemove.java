/*
 * Compiles "remove item value of table" into a BHRemove that holds the table and the item value.
 * Any word after "remove" other than "item" returns null with no warning.
 */
package linguist.basic.keyword;

import linguist.basic.BLErrors;
import linguist.basic.handler.BHHashtable;
import linguist.basic.handler.BHRemove;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

public class BKRemove extends LKHandler
{

/**
 * Handle "remove" keyword.
 */

public LHHandler handleKeyword () throws LLError {
	
	// remove item [value] of [table]
	
	getNextToken();
	if (tokenIs("item")) {
		getNextToken();
		LVValue item = getValue();
		// The item value is parsed before "of", so it may be any expression getValue accepts, not
		// just a symbol.
		skip("of");
		if (isSymbol()) {
			if (getHandler() instanceof BHHashtable)
				return new BHRemove (line, (BHHashtable)(getHandler()), item);
		}
		// Reached when the token after "of" is not a symbol or is a symbol that is not a table.
		warning(this, BLErrors.tableExpected(getToken()));
	}
	return null;
}

/**
 * Return keyword.
 */

public String getKeyword () {
	return "remove";
}

/**
 * Return others.
 */

public String[] getOtherWords () {
	return new String[]{"item", "of"};
}

/**
 * Return summary.
 */

public String getSummary () {
	return "Remove an item from a table.";
}

/**
 * Return description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
