package linguist.basic.keyword;

import linguist.basic.handler.BHMultiply;
import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * Multiply keyword.
 */
public class BKMultiply extends LKHandler {
	/**
	 * Implement Multiply keyword.
	 * Syntax:
	 * multiply variable by integer-value giving otherVariable
	 */
	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		if (isSymbol()) {
			LHHandler handler = getHandler();
			if (handler instanceof LHValueHolder) {
				// With no "giving" clause, the product is stored back in the first variable.
				LHHandler result = handler;
				getNextToken();
				skip("by");
				LVValue value = getValue();
				getNextToken();
				if (tokenIs("giving")) {
					getNextToken();
					if (isSymbol()) {
						result = getHandler();
						// If "giving" is not followed by a symbol, the result stays the first
						// variable.
						if (!(result instanceof LHValueHolder)) {
							// A target that holds no value is reported here; the cast below
							// assumes a value holder.
							inappropriateType();
						}
					}
				}
				else {
					// There is no "giving" clause, so the token is pushed back for the next
					// statement.
					unGetToken();
				}
				return new BHMultiply(line, value,
					(LHValueHolder) handler, (LHValueHolder) result);
			}
		}
		warning(this, LLErrors.variableExpected(getToken()));
		return null;
	}

	/**
	 * Get the keyword associated with this NonRunTimeHandler.
	 * @return keyword
	 */
	public String getKeyword() {
		return "multiply";
	}

	/**
	 * Other keywords for this keyword.
	 * @return other words.
	 */
	public String[] getOtherWords() {
		return new String[]{ "by", "giving" };
	}

	/** 
	 * Get a summary of this keyword.
	 * @return summary
	 */
	public String getSummary() {
		return "Multiply a variable by a value.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}

}
