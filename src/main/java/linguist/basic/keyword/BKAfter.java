package linguist.basic.keyword;

import linguist.basic.handler.BHAfter;
import linguist.handler.LHFlag;
import linguist.handler.LHHandler;
import linguist.handler.LHNoop;
import linguist.handler.LHStop;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * after 1 second do X and Y
 * 
 * after n ticks do X and Y
 */
public class BKAfter extends LKHandler {
	/**
	 * Registers a one-shot timer around the following command block.
	 */
	public LHHandler handleKeyword() throws LLError {
		int t = 0;

		getNextToken();
		LVValue v = getValue(); /* 1 */
		getNextToken();
		// Unit multipliers are tick 10, second 1000 and minute 60000, so "after 2 minutes" gives
		// value 2 with multiplier 60000.
		if (getToken().equals("tick") || getToken().equals("ticks"))
			t = 10;
		else if (getToken().equals("second") || getToken().equals("seconds"))
			t = 1000;
		else if (getToken().equals("minute") || getToken().equals("minutes"))
			t = 60000;
		else {
			// An unrecognised unit word counts as seconds and is pushed back for the body.
			t = 1000;
			unGetToken();
		}

		int x1 = getPC();
		// Reserves a slot so the timer command comes before its body. It is replaced below once
		// the body's end is known.
		addCommand(new LHNoop(0));

		int x2 = getPC();
		doKeyword(); /* do */
		// The stop ends the timer's run so it does not go on into the code that follows.
		addCommand(new LHStop(line));
		int x3 = getPC();

		// The body and its stop occupy commands x2 up to, but not including, x3.
		BHAfter a = new BHAfter(line, v, t, x2, x3);
		compiler.setCommandAt(a, x1);
		return new LHFlag();
	}

	public String getKeyword() {
		return "after";
	}

	public String[] getOtherWords() {
		String[] z = { "tick", "ticks", "second", "seconds", "minute", "minutes" };
		return z;
	}

	public String getSummary() {
		return "Start a single-shot timer.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}
}
