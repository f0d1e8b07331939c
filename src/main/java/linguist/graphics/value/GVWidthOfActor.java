/*
 * Exposes an actor's width as a value read from the actor on each call, so it follows resizing;
 * the string is its decimal text.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHActor;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVWidthOfActor extends LVValue {
	private GHActor actor;

	public GVWidthOfActor(GHActor a) {
		actor = a;
	}
	
	public long getNumericValue() throws LRError {
		return actor.getWidth();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
