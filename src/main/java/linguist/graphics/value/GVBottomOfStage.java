/*
 * Exposes a stage's bottom edge as a value; nothing is cached, so each read asks the stage and the
 * string is its decimal text.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHStage;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVBottomOfStage extends LVValue {
	private GHStage stage;

	public GVBottomOfStage(GHStage s) {
		stage = s;
	}
	
	public long getNumericValue() throws LRError {
		return stage.getBottom();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
