/*
 * Splits control in two: a new queue continues after this instruction while the current flow jumps
 * to target.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class BHFork extends LHHandler {
	private int target;

	public BHFork(int line, int target) {
		this.line = line;
		this.target = target;
	}
	
	public int execute() throws LRError {
		// The forked queue starts at pc + 1 with no queue data.
		program.addQueue(pc + 1, null);
		return target;
	}
}
