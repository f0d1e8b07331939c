/*
 * Compiles "fork to LABEL" into a BHFork that holds the command index of the label.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHFork;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * fork to LABEL
 */
public class BKFork extends LKHandler {

	public LHHandler handleKeyword() throws LLError {
		int x;

		skip("to"); /* to */
		// The label named after "to" is checked before its handler is looked up.
		checkProgramLabel();
		LHHandler h = getHandler();
		// If the label has no handler at this point, the fork target is index 0.
		if (h != null)
			x = h.getPC();
		else
			x = 0;
		return new BHFork(line, x);
	}

	public String getKeyword() {
		return "fork";
	}

	public String[] getOtherWords() {
		String e[] = { "to" };
		return e;
	}

	public String getSummary() {
		return "Fork a concurrent task inside this thread.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
