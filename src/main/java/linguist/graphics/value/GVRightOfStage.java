/*
 * Exposes a stage's right edge as a value read live from the stage, printed as decimal text for
 * the string form.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHStage;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVRightOfStage extends LVValue {
	private GHStage stage;

	public GVRightOfStage(GHStage s) {
		stage = s;
	}
	
	public long getNumericValue() throws LRError {
		return stage.getRight();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
