/*
 * Exposes an actor's height as a value read from the actor on each call, so it tracks resizing,
 * with its decimal text as the string form.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHActor;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVHeightOfActor extends LVValue {
	private GHActor actor;

	public GVHeightOfActor(GHActor a) {
		actor = a;
	}
	
	public long getNumericValue() throws LRError {
		return actor.getHeight();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
