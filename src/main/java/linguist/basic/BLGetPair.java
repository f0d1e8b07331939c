/*
 * Reads two consecutive values into an LVPair. It returns null when either value is missing or
 * when parsing throws, so callers test for null rather than catching errors.
 */
package linguist.basic;

import linguist.main.LLCompiler;
import linguist.main.LLError;
import linguist.main.LLGetPair;
import linguist.value.LVPair;
import linguist.value.LVValue;

// BasicLinguist - BLGetPair


public class BLGetPair extends LLGetPair {


	public LVPair getPair(LLCompiler compiler) throws LLError {

		this.compiler=compiler;

		LVValue					value1;
		LVValue					value2;

		try {
			value1=getValue();
			if (value1==null) return null;
			getNextToken();
			value2=getValue();
			if (value2==null) return null;
			return new LVPair(value1,value2);
		} catch (LLError error) {
			return null;
		}

	}


}
