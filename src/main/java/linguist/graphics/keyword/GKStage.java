/*
 * Maps the "stage" declaration keyword to its runtime handler. getRuntimeClass returns a new
 * GHStage on each call, and getOtherWords returns null, so the keyword takes no extra words.
 */
package linguist.graphics.keyword;

import linguist.graphics.handler.GHStage;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

/**
 * GKStage implements the keyword "stage" to declare a stage variable.
 */
public class GKStage extends LKVariableHandler {

	public LHVariableHandler getRuntimeClass() {
		return new GHStage();
	}

	public String getKeyword() {
		return "stage";
	}

	public String[] getOtherWords() {
		return null;
	}

	public String getSummary() {
		return "Declare a stage variable.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
