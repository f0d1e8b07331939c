/*
 * Clears a value holder when executed and continues at pc + 1; for a BHBuffer this sets its string
 * to empty.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.runtime.LRError;

public class BHClear extends LHHandler {
	private LHValueHolder variable;

	public BHClear(int line, LHValueHolder variable) {
		this.line = line;
		this.variable = variable;
	}
	
	public int execute() throws LRError {
		variable.clear();
		return pc + 1;
	}
}
