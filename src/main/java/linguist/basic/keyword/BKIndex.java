package linguist.basic.keyword;

import linguist.basic.handler.BHIndex;
import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * Index keyword.
 */
public class BKIndex extends LKHandler {
	/**
	 * Implement Index keyword.
	 * Syntax:
	 * index variable to value
	 */
	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		if (isSymbol()) {
			// The symbol must name a variable handler, or this cast fails.
			LHVariableHandler varHandler = (LHVariableHandler) getHandler();
			skip("to");
			// The value after "to" becomes the new index.
			LVValue indexValue = getValue();
			return new BHIndex(line, varHandler, indexValue);
		}
		// A token that is not a symbol yields null with no warning.
		return null;
	}

	/**
	 * Get the keyword associated with this NonRunTimeHandler.
	 * @return keyword
	 */
	public String getKeyword() {
		return "index";
	}

	/**
	 * Other keywords for this keyword.
	 * @return other words.
	 */
	public String[] getOtherWords() {
		return new String[]{ "to" };
	}

	/** 
	 * Get a summary of this keyword.
	 * @return summary
	 */
	public String getSummary() {
		return "Manipulate the array pointer.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}
}
