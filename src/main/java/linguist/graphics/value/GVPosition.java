package linguist.graphics.value;

import linguist.graphics.handler.GHActor;
import linguist.runtime.LRError;
import linguist.value.LVPair;

/**
 * Actor's top-left corner when built from an actor; otherwise the stored pair's first and last
 * values.
 */
public class GVPosition extends LVPair {
	private GHActor actor;

	public GVPosition() { }
	
	public GVPosition(LVPair p) {
		super(p);
	}
	
	/**
	 * Positions built from an actor stay live and follow later moves.
	 */
	public GVPosition(GHActor a) {
		actor = a;
	}

	public int getLeft() throws LRError {
		if (actor != null) {
			return actor.getLeft();
		} else {
			return getFirst().getIntegerValue();
		}
	}

	public int getTop() throws LRError {
		if (actor != null) {
			return actor.getTop();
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
