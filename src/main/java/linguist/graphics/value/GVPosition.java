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
	/**
	 * The pair this one copies. A pair built from an actor (the center of A) has no values to
	 * copy, so it is asked instead.
	 */
	private LVPair pair;

	public GVPosition() { }
	
	public GVPosition(LVPair p) {
		super(p);
		pair = p;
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
		} else if (getFirst() == null) {
			return (int) pair.getFirstValue();
		} else {
			return getFirst().getIntegerValue();
		}
	}

	public int getTop() throws LRError {
		if (actor != null) {
			return actor.getTop();
		} else if (getLast() == null) {
			return (int) pair.getLastValue();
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
