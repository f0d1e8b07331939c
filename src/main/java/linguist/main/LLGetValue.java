package linguist.main;

import linguist.value.LVValue;

/**
 * Base of each package's value parser. getValue returns null when no phrase of the package
 * starts at the current token; numeric tells whether the value found is a number.
 */
public class LLGetValue extends LLParser {
	protected boolean numeric = true;

	public LVValue getValue(LLCompiler c) throws LLError {
		return null;
	}
}
