package linguist.basic.keyword;

import linguist.basic.handler.BHPrompt;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * Prompt keyword.
 */
public class BKPrompt extends LKHandler {
	/**
	 * Implement Prompt keyword.
	 * Syntax:
	 * prompt value
	 */
	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		// The value starts at the token after the keyword, and no further words are read.
		LVValue value = getValue();
		return new BHPrompt(line, value);
	}

	/**
	 * Get the keyword associated with this NonRunTimeHandler.
	 * @return keyword
	 */
	public String getKeyword() {
		return "prompt";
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
		return "Output a message to the console.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}

}
