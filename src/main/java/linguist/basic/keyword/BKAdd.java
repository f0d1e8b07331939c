/*
 * Compiles the "add" statement: it reads a value, the word "to" and a target variable. A target
 * that holds a string gets an append command, so "add" on a buffer behaves like "append". A target
 * that holds a number gets an add command, optionally storing the sum in a separate variable named
 * after "giving".
 */
package linguist.basic.keyword;

import linguist.basic.BLErrors;
import linguist.basic.handler.BHAdd;
import linguist.basic.handler.BHAppend;
import linguist.handler.LHHandler;
import linguist.handler.LHStringHolder;
import linguist.handler.LHValueHolder;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * add 1 to index giving result
 */
public class BKAdd extends LKHandler {

	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		String t = getToken();
		LVValue v;
		try {
			// If no value can be read here, a warning names the token saved in t and null is
			// returned, so no command is built.
			v = getValue(); /* 1 */
		} catch (LLError e) {
			warning(this, BLErrors.valueExpected(t));
			return null;
		}
		skip("to"); /* to */

		if (isSymbol()) {
			LHHandler h = getHandler();
			// String holders are tested first, so a handler that is both a string holder and a
			// value holder is treated as a buffer to append to.
			if (h instanceof LHStringHolder) {
				return new BHAppend(line, v, (LHStringHolder) h);
			}
			if (h instanceof LHValueHolder) { /* index */
				LHValueHolder vh = (LHValueHolder) h;
				getNextToken();
				// "giving" is optional; without it vh stays equal to h, so "add 1 to index" writes
				// the sum back into index.
				if (tokenIs("giving")) { /* giving */
					getNextToken();
					if (isSymbol()) { /* result */
						if (!(getHandler() instanceof LHValueHolder))
							inappropriateType();
						vh = (LHValueHolder) getHandler();
					}
				} else
					unGetToken();
				// h supplies the number being added to and vh receives the result; they are the
				// same handler unless a "giving" target was named.
				return new BHAdd(line, v, (LHValueHolder) h, vh);
			}
			warning(this, BLErrors.notAddableTo(getToken()));
		}
		warning(this, LLErrors.variableExpected(getToken()));
		return null;
	}

	public String getKeyword() {
		return "add";
	}

	/**
	 * The extra word this statement uses besides its keyword.
	 */
	public String[] getOtherWords() {
		String e[] = { "to" };
		return e;
	}

	public String getSummary() {
		return "Add a value to a variable or append a string to a buffer.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
