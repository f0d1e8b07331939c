/*
 * Asks the program to cancel its timers, then continues with the next instruction.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class BHCancelTimers extends LHHandler {
	public BHCancelTimers(int line) { this.line = line; }
	
	public int execute() throws LRError {
		program.cancelTimers();
		return pc + 1;
	}
}
