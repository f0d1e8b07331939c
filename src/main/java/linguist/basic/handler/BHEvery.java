/*
 * Starts a repeating timer every count times scale, entering at where, while the current flow
 * continues at next.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHEvery extends LHHandler {
	private LVValue count;
	private int scale, where, next;

	public BHEvery(int line, LVValue count, int scale, int where, int next) {
		this.line = line;
		this.count = count;
		this.scale = scale;
		this.where = where;
		this.next = next;
	}
	
	public int execute() throws LRError {
		// true marks the timer as repeating; BHAfter passes false.
		program.addTimer(count.getIntegerValue() * scale, where, true);
		return next;
	}
}
