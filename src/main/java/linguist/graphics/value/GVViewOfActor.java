/*
 * Exposes the number of the view an actor currently shows, asked of the actor on each read, with
 * its decimal text as the string form.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHActor;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVViewOfActor extends LVValue {
	private GHActor actor;

	public GVViewOfActor(GHActor a) {
		actor = a;
	}
	
	public long getNumericValue() throws LRError {
		return actor.getCurrentView();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
