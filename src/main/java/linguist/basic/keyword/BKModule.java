package linguist.basic.keyword;

import linguist.handler.LHModule;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

/**
 * Module keyword.
 */
public class BKModule extends LKVariableHandler {
	/** 
	 * Implement the Module keyword.
	 * @return LHModule
	 */
	public LHVariableHandler getRuntimeClass() {
		// Declarations use LHModule, the type that the "on exit" form checks for.
		return new LHModule();
	}

	/**
	 * Get the keyword associated with this handler.
	 * @return keyword
	 */
	public String getKeyword() {
		return "module";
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
		return "Declare a module reference.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}	
}
