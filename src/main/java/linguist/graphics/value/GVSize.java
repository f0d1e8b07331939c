package linguist.graphics.value;

import linguist.graphics.handler.GHActor;
import linguist.runtime.LRError;
import linguist.value.LVPair;

/**
 * Actor width and height, read live; without an actor, the stored pair's first and last values.
 */
public class GVSize extends LVPair {
	private GHActor actor;

	public GVSize() { }
	
	public GVSize(LVPair p) {
		super(p);
	}
	
	public GVSize(GHActor a) {
		actor = a;
	}

	public int getWidth() throws LRError {
		if (actor != null) {
			return actor.getWidth();
		} else {
			return getFirst().getIntegerValue();
		}
	}

	public int getHeight() throws LRError {
		if (actor != null) {
			return actor.getHeight();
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
