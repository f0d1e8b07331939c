/*
 * Exposes an actor's top edge as a value read from the actor each time; the string form comes from
 * the inherited integer conversion.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHActor;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVTopOfActor extends LVValue {
	private GHActor actor;

	public GVTopOfActor(GHActor a) {
		actor = a;
	}
	
	public long getNumericValue() throws LRError {
		return actor.getTop();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getIntegerValue());
	}
}
