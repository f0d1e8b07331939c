/*
 * Exposes a stage's width as a value fetched from the stage on every read, printed in decimal for
 * the string form.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHStage;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVWidthOfStage extends LVValue {
	private GHStage stage;

	public GVWidthOfStage(GHStage s) {
		stage = s;
	}
	
	public long getNumericValue() throws LRError {
		return stage.getWidth();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
