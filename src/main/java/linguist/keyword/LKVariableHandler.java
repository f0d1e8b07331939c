package linguist.keyword;

import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.main.LLError;

/**
 * Base of the keywords that declare a variable: KEYWORD NAME [ELEMENTS].
 */
public class LKVariableHandler extends LKHandler {
	/**
	 * The run time handler of the variable; each declaring keyword gives its own.
	 */
	public LHVariableHandler getRuntimeClass() {
		return null;
	}

	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		String name = getToken();
		int elements = 1;
		getNextToken();
		if (isConstant())
			elements = evaluateInt();
		else
			unGetToken();
		LHVariableHandler h = getRuntimeClass();
		h.init(null, line, getKeyword(), name, getPC(), elements);
		putSymbol(name, h);
		return h;
	}
}
