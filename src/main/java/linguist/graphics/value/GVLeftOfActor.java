/*
 * Exposes an actor's left edge as a value read live from the actor; its string form goes through
 * the inherited integer conversion rather than the long.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHActor;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVLeftOfActor extends LVValue {
	private GHActor actor;

	public GVLeftOfActor(GHActor a) {
		actor = a;
	}
	
	public long getNumericValue() throws LRError {
		return actor.getLeft();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getIntegerValue());
	}
}
