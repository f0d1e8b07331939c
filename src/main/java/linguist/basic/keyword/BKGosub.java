package linguist.basic.keyword;

import linguist.basic.handler.BHGosub;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * Gosub keyword.
 */
public class BKGosub extends LKHandler {
	/**
	 * Implement Gosub keyword.
	 * Syntax:
	 * gosub [to] label
	 * The handler saves the return address for the "return" at the end of the subroutine.
	 */
	public LHHandler handleKeyword() throws LLError {
		skip("to");
		checkProgramLabel();
		return new BHGosub(line, getLabelValue());
	}

	public String getKeyword() {
		return "gosub";
	}

	public String[] getOtherWords() {
		return new String[]{ "to" };
	}

	public String getSummary() {
		return "Call a subroutine at a program label.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}
}
