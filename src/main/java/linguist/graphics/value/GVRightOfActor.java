/*
 * Exposes an actor's right edge as a value fetched from the actor on each read, with
 * String.valueOf giving its text form.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHActor;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVRightOfActor extends LVValue {
	private GHActor actor;

	public GVRightOfActor(GHActor a) {
		actor = a;
	}
	
	public long getNumericValue() throws LRError {
		return actor.getRight();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
