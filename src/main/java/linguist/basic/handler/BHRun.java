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
	 * Builds the named class with its no-argument constructor; execution always continues at pc+1.
	 */
	public int execute() throws LRError {
		try {
			Class.forName(name.getStringValue()).newInstance();
		} catch(Exception e) {
		}
		return pc+1;
	}

}
