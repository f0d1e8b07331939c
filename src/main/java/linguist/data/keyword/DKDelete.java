/*
 * Compiles delete followed by a record symbol and then id or using plus a value into a DHDelete. A
 * symbol that is not a record, or a record followed by another word, gives a warning and null.
 */
package linguist.data.keyword;

import linguist.data.DLErrors;
import linguist.data.handler.DHDelete;
import linguist.data.handler.DHRecord;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class DKDelete extends LKHandler {
public LHHandler handleKeyword() throws LLError {
	
	getNextToken();
	if (isSymbol()) {
		if (getHandler() instanceof DHRecord) {
			DHRecord rec = (DHRecord)getHandler();
			getNextToken();
			// The boolean passed on is true for id and false for using.
			if (tokenIs("id")) {
				return new DHDelete(line, rec, getNextValue(), true);
			} else if (tokenIs("using")) {
				return new DHDelete(line, rec, getNextValue(), false);
			} 
		}
		warning(this, DLErrors.recordExpected(getToken()));
	}
	return null;
}
	public String getDescription() {
		return LLErrors.noDescription();
	}
	public String getKeyword() {
		return "delete";
	}
	public String[] getOtherWords() {
		return new String[] { "id", "using" };
	}
	public String getSummary() {
		return "Delete a record from the database.";
	}
}
