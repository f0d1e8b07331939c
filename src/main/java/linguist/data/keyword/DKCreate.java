/*
 * Compiles create statements into DHCreate handlers in two forms: create table for a record, or
 * create a record followed by where and field-is pairs. Tokens are read in sequence, so each
 * branch tests the token just fetched before pulling the next one.
 */
package linguist.data.keyword;

import java.util.Hashtable;

import linguist.data.DLErrors;
import linguist.data.handler.DHCreate;
import linguist.data.handler.DHRecord;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

public class DKCreate extends LKHandler {
public LHHandler handleKeyword() throws LLError {
	
	getNextToken();
	if (tokenIs("table")) {
		skip("for");
		if (isSymbol() && getHandler() instanceof DHRecord) {
			return new DHCreate(line, (DHRecord)getHandler());
		} else {
			warning(this, DLErrors.recordExpected(getToken()));
			dontUnderstandToken();
		}
	} else {
		if (isSymbol()) {
			if (getHandler() instanceof DHRecord) {
				DHRecord rec = (DHRecord)getHandler();
				Hashtable h = new Hashtable();
				skip("where");
				// Each pass consumes field, a name value, is and a value, then fetches one token
				// ahead to see whether another field follows.
				while (tokenIs("field")) {
					LVValue fiel = getNextValue();
					skip("is");
					LVValue val = getValue();
					h.put(fiel, val);
					getNextToken();
				}
				// The token that ended the loop is not part of this statement, so it goes back to
				// the stream.
				unGetToken();
				return new DHCreate(line, rec, h);
			} else {
				warning(this, DLErrors.specificationExpected(getToken()));
			}
		}
	}
	
	return null;
}
	public String getDescription() {
		return LLErrors.noDescription();
	}
	public String getKeyword() {
		return "create";
	}
	public String[] getOtherWords() {
		return new String[] { "table", "for", "where", "field", "is" };
	}
	public String getSummary() {
		return "Create something.";
	}
}
