/*
 * Holds two values, either of which may be absent; the numeric getters read a missing one as 0, so
 * a pair with only a first value of 5 gives 5 and 0.
 */
package linguist.value;

import java.io.Serializable;

import linguist.runtime.LRError;

/**
 * Two values, such as a position or a size.
 */
public class LVPair implements Serializable {
	private LVValue first, last;

	public LVPair() {
	}

	public LVPair(LVValue first, LVValue last) {
		this.first = first;
		this.last = last;
	}

	/**
	 * Shares the other pair's two value references rather than copying the values.
	 */
	public LVPair(LVPair pair) {
		this(pair.first, pair.last);
	}

	public LVValue getFirst() { return first; }
	public LVValue getLast() { return last; }

	public long getFirstValue() throws LRError {
		return first == null ? 0 : first.getNumericValue();
	}

	public long getLastValue() throws LRError {
		return last == null ? 0 : last.getNumericValue();
	}
}
