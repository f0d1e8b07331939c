/*
 * A coordinate pair for a center point: built from an actor it computes the actor's middle on each
 * read, otherwise it returns the pair's own stored first and last values; getFirstValue and
 * getLastValue route through getLeft and getTop.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHActor;
import linguist.runtime.LRError;
import linguist.value.LVPair;

public class GVCenter extends LVPair {
	private GHActor actor;

	public GVCenter() { }
	
	public GVCenter(GHActor a) {
		actor = a;
	}

	public int getLeft() throws LRError {
		if (actor != null) {
			// Integer division drops the half for odd sizes; e.g. left 10 and width 5 give 10 + 2
			// = 12.
			return actor.getLeft() + (actor.getWidth() / 2);
		} else {
			return getFirst().getIntegerValue();
		}
	}

	public int getTop() throws LRError {
		if (actor != null) {
			return actor.getTop() + (actor.getHeight() / 2);
		} else {
			return getLast().getIntegerValue();
		}
	}
	
	public long getFirstValue() throws LRError {
		return getLeft();
	}
	
	public long getLastValue() throws LRError {
		return getTop();
	}
}
