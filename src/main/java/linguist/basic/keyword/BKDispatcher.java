/*
 * Supplies the "dispatcher" declaration keyword; getRuntimeClass returns a new BHDispatcher on
 * each call as the runtime type of the declared name, and no extra words are used.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHDispatcher;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

/**
 * dispatcher NAME
 */
public class BKDispatcher extends LKVariableHandler {

	public LHVariableHandler getRuntimeClass() {
		return new BHDispatcher();
	}

	public String getKeyword() {
		return "dispatcher";
	}

	public String[] getOtherWords() {
		return null;
	}

	public String getSummary() {
		return "Declare a dispatcher variable.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
