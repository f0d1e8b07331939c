/*
 * Exposes an actor's bottom edge as a value read live from the actor on each call, with its
 * decimal text as the string form.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHActor;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVBottomOfActor extends LVValue {
	private GHActor actor;

	public GVBottomOfActor(GHActor a) {
		actor = a;
	}
	
	public long getNumericValue() throws LRError {
		return actor.getBottom();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
