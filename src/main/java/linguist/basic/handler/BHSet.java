/*
 * Calls set on its variable, skipping the call when none was given, then continues.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class BHSet extends LHHandler {
	private BHVariable variable;
	
	public BHSet(int line,BHVariable variable) {
		this.line=line;
		this.variable=variable;
	}
	
	public int execute() throws LRError {
		if (variable!=null) variable.set();
		return pc+1;
	}

}
