/*
 * Exposes the y coordinate of the stage's cursor as a value read on each call; the string form
 * uses the inherited integer conversion.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHStage;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVStageTop extends LVValue {
	private GHStage stage;
	
	public GVStageTop(GHStage s) {
		stage = s;
	}
	
	public long getNumericValue() throws LRError {
		return stage.getStage().getCursorY();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getIntegerValue());
	}
}
