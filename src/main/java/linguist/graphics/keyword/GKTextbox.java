/*
 * Maps the "textbox" declaration keyword to its runtime handler. getRuntimeClass returns a new
 * GHTextbox on each call, and getOtherWords returns null, so no extra words go with it.
 */
package linguist.graphics.keyword;

import linguist.graphics.handler.GHTextbox;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

/**
 * GKTextbox implements the keyword "textbox" to declare a text box variable.
 */
public class GKTextbox extends LKVariableHandler {

	public LHVariableHandler getRuntimeClass() {
		return new GHTextbox();
	}

	public String getKeyword() {
		return "textbox";
	}

	public String[] getOtherWords() {
		return null;
	}

	public String getSummary() {
		return "Declare a text box variable.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
