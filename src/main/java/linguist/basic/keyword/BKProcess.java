package linguist.basic.keyword;

import linguist.basic.handler.BHProcess;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

/**
 * Process keyword.
 */
public class BKProcess extends LKVariableHandler {
	/** 
	 * Implement the process keyword.
	 * @return BHProcess
	 */
	public LHVariableHandler getRuntimeClass() {
		// Each declared process variable gets its own new runtime handler.
		return new BHProcess();
	}

	/**
	 * Get the keyword associated with this handler.
	 * @return keyword
	 */
	public String getKeyword() {
		return "process";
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
		return "Declare a process variable.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}
	
}
