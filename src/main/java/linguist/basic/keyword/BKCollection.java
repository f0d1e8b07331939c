/*
 * Declares a named collection: the name is registered with the compiler, then fields are compiled
 * one after another while they are joined by "and".
 */
package linguist.basic.keyword;

import linguist.handler.LHFlag;
import linguist.handler.LHHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * collection name is field, field, field and field
 */
public class BKCollection extends LKVariableHandler {

	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		String n = getToken(); /* name */
		compiler.newCollection(n);
		skip("is"); /* is */
		// Each pass compiles one field and reads the next token; "and" is consumed and the loop
		// goes on, anything else ends it.
		for (;;) {
			compiler.compileField(); /* field, field, field and field */
			getNextToken();
			if (tokenIs("and"))
				getNextToken();
			else
				break;
		}
		// Puts back the token that ended the field list so the next statement starts from it.
		unGetToken();
		return new LHFlag();
	}

	public String getKeyword() {
		return "collection";
	}

	public String[] getOtherWords() {
		String e[] = { "is", "and" };
		return e;
	}

	public String getSummary() {
		return "Declare a collection.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
