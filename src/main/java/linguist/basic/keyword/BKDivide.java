/*
 * Compiles "divide NAME by VALUE [giving RESULT]" into a BHDivide. The divided name must be a
 * value holder, and the quotient goes either back into it or into the "giving" target.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHDivide;
import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * divide index by 10 giving result
 */
public class BKDivide extends LKHandler {

	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		if (isSymbol()) {
			LHHandler h = getHandler();
			if (!(h instanceof LHValueHolder))
				inappropriateType();
			// d starts as the divided variable, so "divide index by 10" stores the result back
			// into index.
			LHHandler d = h;
			getNextToken();
			skip("by"); /* by */
			LVValue v = getValue(); /* 10 */
			getNextToken();
			// "giving" is optional; any other word is put back for the next statement.
			if (tokenIs("giving")) {
				getNextToken(); /* giving */
				if (isSymbol()) { /* result */
					d = getHandler();
					if (!(d instanceof LHValueHolder))
						inappropriateType();
				}
			} else
				unGetToken();
			// h supplies the number being divided and d receives the result.
			return new BHDivide(line, v, (LHValueHolder) h, (LHValueHolder) d); /* index */
		}
		warning(this, LLErrors.variableExpected(getToken()));
		return null;
	}

	public String getKeyword() {
		return "divide";
	}

	public String[] getOtherWords() {
		String e[] = { "by", "giving" };
		return e;
	}

	public String getSummary() {
		return "Divide a variable by a value.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
