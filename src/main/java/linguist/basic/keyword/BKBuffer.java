/*
 * Supplies the "buffer" declaration keyword; getRuntimeClass returns a new BHBuffer on each call
 * as the runtime type of the declared name, and no extra words are used.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHBuffer;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

/**
 * buffer NAME
 */
public class BKBuffer extends LKVariableHandler {

	public LHVariableHandler getRuntimeClass() {
		return new BHBuffer();
	}

	public String getKeyword() {
		return "buffer";
	}

	public String[] getOtherWords() {
		return null;
	}

	public String getSummary() {
		return "Declare a string variable.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
