/*
 * Supplies the "file" declaration keyword; getRuntimeClass returns a new BHFile on each call as
 * the runtime type of the declared name, and no extra words are used.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHFile;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

/**
 * file NAME
 */
public class BKFile extends LKVariableHandler {

	public LHVariableHandler getRuntimeClass() {
		return new BHFile();
	}

	public String getKeyword() {
		return "file";
	}

	public String[] getOtherWords() {
		return null;
	}

	public String getSummary() {
		return "Declare a file variable.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
