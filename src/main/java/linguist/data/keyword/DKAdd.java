/*
 * Registers the add keyword with its extra word to; compiling it reads one token after add and
 * returns null, so no runtime handler is built.
 */
package linguist.data.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class DKAdd extends LKHandler {
public LHHandler handleKeyword() throws LLError {
	getNextToken();
	if (isSymbol()) {
	}
	return null;
}
	public String getDescription() {
		return LLErrors.noDescription();
	}
	public String getKeyword() {
		return "add";
	}
	public String[] getOtherWords() {
		return new String[] { "to" };
	}
	public String getSummary() {
		return "Add a record to a cabinet.";
	}
}
