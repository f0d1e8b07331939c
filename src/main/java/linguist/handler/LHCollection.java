package linguist.handler;

import linguist.runtime.LRError;

/**
 * A named set of fields that can be copied as a whole into a collection of the same type.
 */
public interface LHCollection {
	public String getType();
	public void duplicate(LHCollection from) throws LRError;
}
