/*
 * Gives the cursor's horizontal offset from an actor's left edge, reading the actor's stage cursor
 * on each call; e.g. cursor x 150 with left 100 gives 50.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHActor;
import linguist.quickshow.Actor;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVMouseLeft extends LVValue {
	private GHActor actor;
	
	public GVMouseLeft(GHActor a) {
		actor = a;
	}
	
	public long getNumericValue() throws LRError {
		Actor a = actor.getActor();
		// The cast makes the subtraction run in long arithmetic; the result is negative when the
		// cursor is left of the actor.
		return (long)a.getStage().getCursorX() - a.getLeft();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
