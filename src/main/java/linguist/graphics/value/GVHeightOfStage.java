/*
 * Exposes a stage's height as a live value; each read asks the stage, and the string form is that
 * number printed in decimal.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHStage;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVHeightOfStage extends LVValue {
	private GHStage stage;

	public GVHeightOfStage(GHStage s) {
		stage = s;
	}
	
	public long getNumericValue() throws LRError {
		return stage.getHeight();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
