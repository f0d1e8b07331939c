/*
 * Does nothing when executed except pass control to the next instruction, pc + 1.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class BHDummy extends LHHandler {
	public BHDummy(int line) {
		this.line = line;
	}
	
	public int execute() throws LRError {
		return pc + 1;
	}
}
