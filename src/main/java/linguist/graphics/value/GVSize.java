package linguist.graphics.value;

import linguist.graphics.handler.GHActor;
import linguist.runtime.LRError;
import linguist.value.LVPair;

/**
 * Actor width and height, read live; without an actor, the stored pair's first and last values.
 */
public class GVSize extends LVPair {
	private GHActor actor;
	/**
	 * The pair this one copies. A pair built from an actor (the center of A) has no values to
	 * copy, so it is asked instead.
	 */
	private LVPair pair;

	public GVSize() { }
	
	public GVSize(LVPair p) {
		super(p);
		pair = p;
	}
	
	public GVSize(GHActor a) {
		actor = a;
	}

	public int getWidth() throws LRError {
		if (actor != null) {
			return actor.getWidth();
		} else if (getFirst() == null) {
			return (int) pair.getFirstValue();
		} else {
			return getFirst().getIntegerValue();
		}
	}

	public int getHeight() throws LRError {
		if (actor != null) {
			return actor.getHeight();
		} else if (getLast() == null) {
			return (int) pair.getLastValue();
		} else {
			return getLast().getIntegerValue();
		}
	}
	
	public long getFirstValue() throws LRError {
		return getWidth();
	}
	
	public long getLastValue() throws LRError {
		return getHeight();
	}
}
