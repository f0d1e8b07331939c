/*
 * Compiles "cancel timers" into a BHCancelTimers command for the current line.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHCancelTimers;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * cancel timers
 */
public class BKCancel extends LKHandler {

	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		// Any word other than "timers" gives null with no warning, and the word just read is not
		// put back.
		if (tokenIs("timers")) { /* timers */
			return new BHCancelTimers(line);
		}
		return null;
	}

	public String getKeyword() {
		return "cancel";
	}

	public String[] getOtherWords() {
		String e[] = { "timers" };
		return e;
	}

	public String getSummary() {
		return "Cancel all current timers.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
