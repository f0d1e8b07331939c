/*
 * Compiles "constant NAME VALUE": the value token is evaluated now, wrapped in a BHNumber under
 * the name, registered as a symbol and returned.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHNumber;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * constant NAME VALUE
 */
public class BKConstant extends LKHandler {
	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		inConstant();
		String t = getToken();
		getNextToken();
		// For example, "constant SIZE 10" evaluates "10" to 10 and binds SIZE to a number handler
		// holding it.
		BHNumber c = new BHNumber(line, t, new Long(evaluate(getToken())));
		putSymbol(t, c);
		return c;
	}

	public String getKeyword() {
		return "constant";
	}

	public String[] getOtherWords() {
		return null;
	}

	public String getSummary() {
		return "Define a single constant value.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
