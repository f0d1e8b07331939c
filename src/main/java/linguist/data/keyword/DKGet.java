/*
 * Compiles get statements into DHGet handlers: get all or get next with a record, or a record
 * followed by id or using and a value. A wrong symbol after all or next returns null without a
 * warning; the record form warns.
 */
package linguist.data.keyword;

import linguist.data.DLErrors;
import linguist.data.handler.DHGet;
import linguist.data.handler.DHRecord;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * Gets things from the database.
 *
 */
public class DKGet extends LKHandler {
public LHHandler handleKeyword() throws LLError {
	
	getNextToken();
	// all passes true and next passes false to the three-argument DHGet.
	if (tokenIs("all")) {
		getNextToken();
		if (isSymbol() && getHandler() instanceof DHRecord) {
			return new DHGet(line, (DHRecord)(getHandler()), true);
		}
	} else if (tokenIs("next")) {
		getNextToken();
		if (isSymbol() && getHandler() instanceof DHRecord) {
			return new DHGet(line, (DHRecord)(getHandler()), false);
		}
	} else if (isSymbol()) {
		if (getHandler() instanceof DHRecord) {
			DHRecord rec = (DHRecord)getHandler();
			getNextToken();
			// Here id passes false and using passes true, the reverse of the flag order in
			// DKDelete.
			if (tokenIs("id")) {
				return new DHGet(line, rec, getNextValue(), false);
			} else if (tokenIs("using")) {
				return new DHGet(line, rec, getNextValue(), true);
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
		return "get";
	}
	public String[] getOtherWords() {
		return new String[] { "all", "id", "using", "field", "is" };
	}
	public String getSummary() {
		return "Get a record from the database.";
	}
}
