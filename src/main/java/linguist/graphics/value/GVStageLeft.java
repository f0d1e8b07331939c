/*
 * Exposes the x coordinate of the stage's cursor, read on each call, with the string form taken
 * from the inherited integer conversion.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHStage;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVStageLeft extends LVValue {
	private GHStage stage;
	
	public GVStageLeft(GHStage s) {
		stage = s;
	}
	
	public long getNumericValue() throws LRError {
		return stage.getStage().getCursorX();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getIntegerValue());
	}
}
