/*
 * Binds a module variable, then continues with the next step.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHModule;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHSetModule extends LHHandler {
	private LHModule module;
	private LVValue value;
	
	public BHSetModule(int line,LHModule module,LVValue value) {
		this.line=line;
		this.module=module;
		this.value=value;
	}
	
	public int execute() throws LRError {
		// With no value the module is bound to this program's parent; otherwise it is bound to the
		// value given.
		if (value==null) module.setModule(getParent());
		else module.setModule(value);
		return pc+1;
	}

}
