/*
 * Compiles "save table as value" into a BHSaveTable, where the value after "as" names the file.
 */
package linguist.basic.keyword;

import linguist.basic.BLErrors;
import linguist.basic.handler.BHHashtable;
import linguist.basic.handler.BHSaveTable;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class BKSave extends LKHandler
{

/**
 * Handle "save" keyword.
 */

public LHHandler handleKeyword () throws LLError {
	
	// save #table as [file]
	
	getNextToken();
	// getHandler is read only after the token is known to be a symbol; the table and the file
	// value are both bound while the handler is built.
	if (isSymbol() && getHandler() instanceof BHHashtable) {
		skip("as");
		return new BHSaveTable(line, (BHHashtable)getHandler(),
			getValue());
	}
	warning(this, BLErrors.tableExpected(getToken()));
	return null;
}

/**
 * Return keyword.
 */

public String getKeyword () {
	return "save";
}

/**
 * Return other words.
 */

public String[] getOtherWords () {
	return new String[]{"as"};
}

/**
 * Return summary.
 */

public String getSummary () {
	return "Save a table to a file.";
}

/**
 * Return description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
