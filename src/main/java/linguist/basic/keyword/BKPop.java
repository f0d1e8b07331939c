package linguist.basic.keyword;

import linguist.basic.handler.BHBuffer;
import linguist.basic.handler.BHPop;
import linguist.basic.handler.BHVariable;
import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * Pop keyword.
 */
public class BKPop extends LKHandler {
	/**
	 * Implement Pop keyword.
	 * Syntax:
	 * pop variable
	 * pop return
	 */
	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		// "return" is checked first, so it is never looked up as a variable.
		if (tokenIs("return")) {
			return new BHPop(line);
		}
		else if (isSymbol() && (getHandler() instanceof BHVariable
			|| (getHandler() instanceof BHBuffer))) {
			return new BHPop(line, (LHVariableHandler) getHandler());
		}
		// Any other token yields null without a warning.
		return null;
	}

	/**
	 * Get the keyword associated with this NonRunTimeHandler.
	 * @return keyword
	 */
	public String getKeyword() {
		return "pop";
	}

	/**
	 * Other keywords for this keyword.
	 * @return other words.
	 */
	public String[] getOtherWords() {
		return new String[]{ "return" };
	}

	/** 
	 * Get a summary of this keyword.
	 * @return summary
	 */
	public String getSummary() {
		return "Pop a value from the program stack.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}

}
