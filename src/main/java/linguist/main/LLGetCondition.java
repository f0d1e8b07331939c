package linguist.main;

import linguist.condition.LCCondition;
import linguist.value.LVValue;

/**
 * Base of each package's condition parser. getCondition returns null when no condition of the
 * package follows the current token.
 */
public class LLGetCondition extends LLParser {
	public LCCondition getCondition(LLCompiler c) throws LLError {
		return null;
	}

	/**
	 * With raise false, gives null instead of an error when no value is found.
	 */
	public LVValue getValue(boolean raise) throws LLError {
		return compiler.getValue(raise);
	}
}
