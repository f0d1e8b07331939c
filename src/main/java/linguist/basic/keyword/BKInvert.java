package linguist.basic.keyword;

import linguist.basic.handler.BHInvert;
import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * Invert keyword.
 */
public class BKInvert extends LKHandler {
	/**
	 * Implement Invert keyword.
	 * Syntax:
	 * invert variable
	 */
	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		if (isSymbol()) {
			LHHandler handler = getHandler();
			if (handler instanceof LHValueHolder) {
				// Only value holders can be inverted.
				return new BHInvert(line, (LHValueHolder) handler);
			}
		}
		// This is reached for a non-symbol or a handler holding no value: warn, then return null.
		warning(this, LLErrors.variableExpected(getToken()));
		return null;
	}

	/**
	 * Get the keyword associated with this NonRunTimeHandler.
	 * @return keyword
	 */
	public String getKeyword() {
		return "invert";
	}

	/**
	 * Other keywords for this keyword.
	 * @return other words.
	 */
	public String[] getOtherWords() {
		return null;
	}

	/** 
	 * Get a summary of this keyword.
	 * @return summary
	 */
	public String getSummary() {
		return "Invert (one's complement) a variable.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}

}
