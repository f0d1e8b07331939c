package linguist.basic.keyword;

import linguist.basic.handler.BHHashtable;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

/**
 * Hashtable keyword.
 */
public class BKHashtable extends LKVariableHandler {
	/** 
	 * Implement the Hashtable keyword.
	 * @return BHHashtable
	 */
	public LHVariableHandler getRuntimeClass() {
		// Each declared hashtable variable gets its own new runtime handler.
		return new BHHashtable();
	}

	/**
	 * Get the keyword associated with this handler.
	 * @return keyword
	 */
	public String getKeyword() {
		return "hashtable";
	}

	/**
	 * Other keywords for this keyword.
	 * @return other words.
	 */
	public String[] getOtherWords() {
		// Nothing follows this keyword, so this returns null rather than an empty array.
		return null;
	}

	/** 
	 * Get a summary of this keyword.
	 * @return summary
	 */
	public String getSummary() {
		return "Declare a hashtable variable.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}
}
