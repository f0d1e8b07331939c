/*
 * Terminates the program and returns 0 as the next program counter.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class BHExit extends LHHandler {
	public BHExit(int line) { this.line = line; }
	
	public int execute() throws LRError {
		program.terminate();
		return 0;
	}
}
