/*
 * Compiles "read [line] variable from file" into a BHReadFile. Only a BHVariable or BHBuffer is
 * accepted as the destination, and only a BHFile as the source. The optional word "line" sets a
 * flag that is handed to the handler.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHBuffer;
import linguist.basic.handler.BHFile;
import linguist.basic.handler.BHReadFile;
import linguist.basic.handler.BHVariable;
import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class BKRead extends LKHandler
{

/**
 * Handle "read" keyword.
 */

public LHHandler handleKeyword () throws LLError {
	
	// read [line] #[name] from #[name]
	
	boolean line = false;
	getNextToken();
	// The local flag shadows the inherited line field, so the statement's line number must be
	// reached as this.line below.
	if (tokenIs("line")) {
		line = true;
		getNextToken();
	}
	if (isSymbol()) {
		LHHandler one = getHandler();
		if (one instanceof BHVariable || one instanceof BHBuffer) {
			getNextToken();
			if (tokenIs("from")) {
				getNextToken();
				if (isSymbol()) {
					if (getHandler() instanceof BHFile) {
						// this.line is the source line of the statement; the last argument is the
						// "line" flag read above.
						return new BHReadFile
							(this.line, (BHFile)(getHandler()), (LHVariableHandler)one, line);
					}
					else inappropriateType();
				}
			}
			dontUnderstandToken();
		}
	}
	// Reached when the token after "read" (or after "line") is not a symbol, or names something
	// other than a variable or buffer.
	warning(this, LLErrors.variableExpected(getToken()));
	return null;
}

/**
 * Return keyword.
 */

public String getKeyword () {
	return "read";
}

/**
 * Return other words.
 */

public String[] getOtherWords () {
	return new String[]{"line", "from"};
}

/**
 * Return summary.
 */

public String getSummary () {
	return "Read text from a file.";
}

/**
 * Return description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
