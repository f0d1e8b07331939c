package linguist.basic.keyword;

import linguist.basic.BLErrors;
import linguist.basic.handler.BHBuffer;
import linguist.basic.handler.BHGet;
import linguist.basic.handler.BHHashtable;
import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVConstant;
import linguist.value.LVValue;

/**
 * Get keyword.
 */
public class BKGet extends LKHandler {
	/**
	 * Get keyword handler.
	 * Syntax:
	 * get variable from hashtable as value
	 * get buffer using dialog prompt (at x y)
	 */
	public LHHandler handleKeyword() throws LLError {
		getNextToken();

		// Both forms start with a symbol; the first form accepts it only if it names a buffer.
		if (isSymbol()) {
			LHVariableHandler buffer = (LHVariableHandler) getHandler();

			getNextToken();
			if (tokenIs("using")) {
				if (buffer instanceof BHBuffer) {
					getNextToken();
					if (tokenIs("dialog")) {
						getNextToken();
						LVValue promptValue = getValue();

						// The dialog position defaults to 100, 100 when no "at" clause follows the
						// prompt.
						LVValue xValue = new LVConstant(100L), yValue = new LVConstant(100L);
						getNextToken();
						if (tokenIs("at")) {
							getNextToken();
							xValue = getValue();
							getNextToken();
							yValue = getValue();
						}
						else {
							// There is no "at" clause, so the token is pushed back for the next
							// statement.
							unGetToken();
						}
						return 	new BHGet(line, (BHBuffer) buffer,
							promptValue, xValue, yValue);
					}
					dontUnderstandToken();
				}
			}
			else if (tokenIs("from")) {
				getNextToken();
				if (isSymbol()) {
					// The source must be a hashtable; the symbol read before "from" is the target
					// variable.
					if (getHandler() instanceof BHHashtable) {
						skip("as");
						return new BHGet(line,
							(BHHashtable) getHandler(), buffer, getValue());
					}
					warning(this, BLErrors.tableExpected(getToken()));
				}
			}
		}
		// Any other form yields null.
		return null;
	}

	/** 
	 * Get the keyword associated with this handler.
	 * @return keyword
	 */
	public String getKeyword() {
		return "get";
	}

	/**
	 * Other keywords for this keyword.
	 * @return other words.
	 */
	public String[] getOtherWords() {
		return new String[]{ "using", "dialog", "at", "from" };
	}

	/** 
	 * Get a summary of this keyword.
	 * @return summary
	 */
	public String getSummary() {
		return "Get a filename using a dialog box.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}
}
