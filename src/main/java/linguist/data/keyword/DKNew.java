/*
 * Compiles new transaction into a DHNew for the current line; any other word after new makes
 * handleKeyword return null.
 */
package linguist.data.keyword;

import linguist.data.handler.DHNew;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class DKNew extends LKHandler {
public LHHandler handleKeyword() throws LLError {
	getNextToken();
	if (tokenIs("transaction")) {
		return new DHNew(line);
	} else {
		return null;
	}
}
	public String getDescription() {
		return LLErrors.noDescription();
	}
	public String getKeyword() {
		return "new";
	}
	public String[] getOtherWords() {
		return new String[] { "transaction" };
	}
	public String getSummary() {
		return "Get a record from the database.";
	}
}
