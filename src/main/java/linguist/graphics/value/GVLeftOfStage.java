/*
 * Exposes a stage's left edge as a value asked of the stage on each read; the string comes from
 * the inherited integer conversion, not the long.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHStage;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVLeftOfStage extends LVValue {
	private GHStage stage;

	public GVLeftOfStage(GHStage s) {
		stage = s;
	}
	
	public long getNumericValue() throws LRError {
		return stage.getLeft();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getIntegerValue());
	}
}
