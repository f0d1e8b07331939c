package linguist.basic.keyword;

import linguist.basic.handler.BHPush;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * Push keyword.
 */
public class BKPush extends LKHandler {
	/**
	 * Return the object that handles the run-time behaviour
	 * @return the object that handles the run-time behaviour
	 */
	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		// A leading "value" sets the flag passed to BHPush to true.
		if (tokenIs("value")) {
			getNextToken();
			return new BHPush(line, getValue(), true);
		}
		// Without "value", the value starts at this token and the flag is false.
		return new BHPush(line, getValue(), false);
	}

	/** 
	 * Get the keyword associated with this handler.
	 * @return keyword
	 */
	public String getKeyword() {
		return "push";
	}

	/**
	 * Other keywords for this keyword.
	 * @return other words.
	 */
	public String[] getOtherWords() {
		return new String[]{"value"};
	}

	/** 
	 * Get a summary of this keyword.
	 * @return summary
	 */
	public String getSummary() {
		return "Push a value onto the program stack.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}

}
