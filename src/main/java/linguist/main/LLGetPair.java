package linguist.main;

import linguist.value.LVPair;

/**
 * Base of each package's pair parser. getPair returns null when no pair of the package starts
 * at the current token.
 */
public class LLGetPair extends LLParser {
	public LVPair getPair(LLCompiler c) throws LLError {
		return null;
	}
}
