package linguist.basic.keyword;

import linguist.basic.handler.BHGoto;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * Go keyword.
 */
public class BKGo extends LKHandler {
	/**
	 * Implement Go keyword.
	 * Syntax:
	 * go to label
	 */
	public LHHandler handleKeyword() throws LLError {
		skip("to");
		checkProgramLabel();
		// The label value is the program counter that the goto jumps to.
		int pc = getLabelValue();
		return new BHGoto(line, pc, true);
	}

	/**
	 * Get the keyword associated with this NonRunTimeHandler.
	 * @return keyword
	 */
	public String getKeyword() {
		return "go";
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
		return "Go to a program label.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}
}
