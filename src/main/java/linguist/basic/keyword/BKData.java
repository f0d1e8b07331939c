/*
 * Compiles "data NAME c1 c2 ...": consecutive constant tokens are evaluated into a list, a
 * BHVariable with one element per constant is created and registered under the name, and each
 * element is then filled in.
 */
package linguist.basic.keyword;

import java.util.Vector;

import linguist.basic.handler.BHVariable;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.runtime.LRError;

/**
 * data distance 1200 900 700 600 500 400 300...
 */
public class BKData extends LKHandler {
	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		String t = getToken(); /* distance */
		Vector v = new Vector();
		// Reading stops at the first token that is not a constant, and that token is put back;
		// with no constants at all the variable has zero elements.
		for (;;) {
			getNextToken();
			if (!isConstant())
				break;
			v.addElement(new Long(evaluate(getToken())));
		}
		unGetToken();
		BHVariable vv = new BHVariable();
		// For example, "data distance 1200 900 700" gives size 3, and the loop below stores 1200,
		// 900 and 700 at indexes 0, 1 and 2.
		vv.init(null, line, "variable", t, getPC(), v.size());
		putSymbol(t, vv);
		// An LRError thrown while storing is caught, and the variable is returned in either case.
		try {
			for (int x = 0; x < v.size(); x++) {
				vv.setValue(x, ((Long) v.elementAt(x)).longValue());
			}
			return vv;
		} catch (LRError e) {
		}
		return vv;
	}

	public String getKeyword() {
		return "data";
	}

	public String[] getOtherWords() {
		return null;
	}

	public String getSummary() {
		return "Declare an array of constants (a pre-initialized variable).";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
