/*
 * Keyword handler that reads no tokens and always returns a new BHDummy for the current line.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHDummy;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;

public class BKDummy extends LKHandler {

	public LHHandler handleKeyword() throws LLError {
		return new BHDummy(line);
	}

}
