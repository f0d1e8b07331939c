package linguist.basic.keyword;

import linguist.basic.handler.BHNegate;
import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * Negate keyword.
 */
public class BKNegate extends LKHandler {
	/**
	 * Implement Negate keyword.
	 * Syntax:
	 * negate variable
	 */
	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		if (isSymbol()) {
			LHHandler handler = getHandler();
			if (handler instanceof LHValueHolder) {
				// Only value holders can be negated.
				return new BHNegate(line, (LHValueHolder) handler);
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
		return "negate";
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
		return "Negate a variable.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}

}
