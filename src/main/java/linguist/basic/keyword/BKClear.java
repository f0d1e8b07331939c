/*
 * Compiles "clear NAME" into a BHClear and "clear all NAME" into a BHClearAll; in both forms the
 * named symbol must be a value holder, or a warning is issued and null returned.
 */
package linguist.basic.keyword;

import linguist.basic.BLErrors;
import linguist.basic.handler.BHClear;
import linguist.basic.handler.BHClearAll;
import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * clear index
 */
public class BKClear extends LKHandler {

	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		// "all" is checked before any symbol lookup, so a variable called all cannot be cleared
		// with the short form.
		if (tokenIs("all")) {
			getNextToken();
			if (isSymbol()) { /* buffer | object_id */
				LHHandler h = getHandler();
				if (h instanceof LHValueHolder) {
					return new BHClearAll(line, (LHValueHolder) h);
				}
				warning(this, BLErrors.valueHolderExpected(getToken()));
			}
			// "clear all" followed by something other than a symbol returns null without a
			// warning.
			return null;
		} else if (isSymbol()) { /* index */
			LHHandler h = getHandler();
			if (h instanceof LHValueHolder) {
				return new BHClear(line, (LHValueHolder) h);
			}
			warning(this, BLErrors.valueHolderExpected(getToken()));
		}
		// Also reached when the first word is neither "all" nor a symbol, again with no warning.
		return null;
	}

	public String getKeyword() {
		return "clear";
	}

	public String[] getOtherWords() {
		String e[] = { "all" };
		return e;
	}

	public String getSummary() {
		return "Clear a variable or a buffer.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
