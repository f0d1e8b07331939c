/*
 * Compiles "exit" into a BHExit for the current line, reading no further tokens.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHExit;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class BKExit extends LKHandler {

	public LHHandler handleKeyword() throws LLError {
		return new BHExit(line);
	}

	public String getKeyword() {
		return "exit";
	}

	/**
	 * No extra words are used by this statement.
	 */
	public String[] getOtherWords() {
		return null;
	}

	public String getSummary() {
		return "Exit the program and return to the operating system.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
