/*
 * Calls a subroutine: pushes pc + 1 as the return address, then jumps to target.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class BHGosub extends LHHandler {
	private int target;

	public BHGosub(int line, int target) {
		this.line = line;
		this.target = target;
	}
	
	public int execute() throws LRError {
		program.pushPC(pc + 1);
		return target;
	}
}
