/*
 * Calls clearAll on a value holder, which for a BHBuffer empties each element rather than only the
 * current one, then continues at pc + 1.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.runtime.LRError;

public class BHClearAll extends LHHandler {
	private LHValueHolder variable;

	public BHClearAll(int line, LHValueHolder variable) {
		this.line = line;
		this.variable = variable;
	}
	
	public int execute() throws LRError {
		variable.clearAll();
		return pc + 1;
	}
}
