/*
 * Ends a subroutine: execution resumes at the program counter popped from the program.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class BHReturn extends LHHandler {
	
	public BHReturn(int line) {
		this.line=line;
	}
	
	public int execute() throws LRError {
		return program.popPC();
	}

}
