/*
 * Schedules a one-shot timer whose delay is count times scale and whose entry point is where,
 * while execution carries on at next rather than pc + 1.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHAfter extends LHHandler {
	private LVValue count;
	private int scale, where, next;

	public BHAfter(int line, LVValue count, int scale, int where, int next) {
		this.line = line;
		this.count = count;
		this.scale = scale;
		this.where = where;
		this.next = next;
	}
	
	public int execute() throws LRError {
		// The false flag is the only difference from BHEvery, which passes true.
		program.addTimer(count.getIntegerValue() * scale, where, false);
		return next;
	}
}
