/*
 * Exposes a stage's top edge as a live value; the string form is produced through the inherited
 * integer conversion of that number.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHStage;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVTopOfStage extends LVValue {
	private GHStage stage;

	public GVTopOfStage(GHStage s) {
		stage = s;
	}
	
	public long getNumericValue() throws LRError {
		return stage.getTop();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getIntegerValue());
	}
}
