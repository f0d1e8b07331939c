package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHRun extends LHHandler {
	private LVValue name;
	
	public BHRun(int line,LVValue name) {
		this.line=line;
		this.name=name;
	}
	
	/**
	 * Builds the named class with its no-argument constructor; a class that can't be found or built
	 * raises an error.
	 */
	public int execute() throws LRError {
		try {
			Class.forName(name.getStringValue()).newInstance();
		} catch(Exception e) {
			throw new LRError(e);
		}
		return pc+1;
	}

}
