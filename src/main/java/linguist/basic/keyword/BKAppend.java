/*
 * Compiles "append VALUE to NAME" into a BHAppend, accepting only a string holder as the target;
 * any other target gives warnings and null.
 */
package linguist.basic.keyword;

import linguist.basic.BLErrors;
import linguist.basic.handler.BHAppend;
import linguist.handler.LHHandler;
import linguist.handler.LHStringHolder;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * append "hello" to buffer
 */
public class BKAppend extends LKHandler {

	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		// The value is read before "to", so anything getValue accepts can be appended, such as a
		// quoted string or another variable.
		LVValue v = getValue(); /* "hello" */
		skip("to"); /* to */
		if (isSymbol()) {
			LHHandler h = getHandler();
			if (h instanceof LHStringHolder) { /* buffer */
				return new BHAppend(line, v, (LHStringHolder) h);
			}
			// A symbol of the wrong type warns here and then also gets the variable-expected
			// warning below.
			warning(this, BLErrors.stringHolderExpected(getToken()));
		}
		warning(this, LLErrors.variableExpected(getToken()));
		return null;
	}

	public String getKeyword() {
		return "append";
	}

	public String[] getOtherWords() {
		String e[] = { "to" };
		return e;
	}

	public String getSummary() {
		return "Append a string to a buffer.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
