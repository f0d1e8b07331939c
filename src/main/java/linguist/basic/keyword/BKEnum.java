/*
 * Compiles "enum A B ... end": each name before "end" gets the next number from zero as a
 * BHNumber, which is added as a command and registered as a symbol.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHNumber;
import linguist.handler.LHFlag;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * enum LEFT RIGHT UP DOWN end
 */
public class BKEnum extends LKHandler {

	public LHHandler handleKeyword() throws LLError {
		int x = 0;

		// Names are numbered in order; "enum LEFT RIGHT UP DOWN end" gives LEFT 0, RIGHT 1, UP 2
		// and DOWN 3, and "enum end" defines nothing.
		for (;;) {
			inConstant();
			getNextToken();
			if (tokenIs("end")) /* end */
				break;
			BHNumber c = new BHNumber(line, getToken(), new Long(x++));
			addCommand(c);
			putSymbol(getToken(), c);
		}
		return new LHFlag();
	}

	public String getKeyword() {
		return "enum";
	}

	public String[] getOtherWords() {
		String e[] = { "end" };
		return e;
	}

	public String getSummary() {
		return "Define a set of constant values.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
