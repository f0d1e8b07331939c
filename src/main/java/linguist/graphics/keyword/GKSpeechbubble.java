/*
 * Maps the "speechbubble" declaration keyword to its runtime handler. getRuntimeClass returns a
 * new GHSpeechBubble on each call, and getOtherWords returns null, so no extra words go with the
 * keyword.
 */
package linguist.graphics.keyword;

import linguist.graphics.handler.GHSpeechBubble;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

/**
 * GKSpeechbubble implements the keyword "speechbubble" to declare a speech bubble variable.
 */
public class GKSpeechbubble extends LKVariableHandler {

	public LHVariableHandler getRuntimeClass() {
		return new GHSpeechBubble();
	}

	public String getKeyword() {
		return "speechbubble";
	}

	public String[] getOtherWords() {
		return null;
	}

	public String getSummary() {
		return "Declare a speech bubble variable.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
