/*
 * Gives the cursor's vertical offset from an actor's top edge, read live from the stage; e.g.
 * cursor y 80 with top 100 gives -20.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHActor;
import linguist.quickshow.Actor;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVMouseTop extends LVValue {
	private GHActor actor;
	
	public GVMouseTop(GHActor a) {
		actor = a;
	}
	
	public long getNumericValue() throws LRError {
		Actor a = actor.getActor();
		return (long)a.getStage().getCursorY() - a.getTop();
	}
	
	public String getStringValue() throws LRError {
		// The string form goes through the inherited integer conversion of the long offset.
		return String.valueOf(getIntegerValue());
	}
}
