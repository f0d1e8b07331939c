/*
 * Subtracts a value from a variable and stores the difference in a target holder: a variable of 10
 * and a value of 3 store 7.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHTake extends LHHandler {
	private LVValue value;
	private LHValueHolder variable,target;
	
	public BHTake(int line,LVValue value,LHValueHolder variable,LHValueHolder target) {
		this.line=line;
		this.value=value;
		this.variable=variable;
		this.target=target;
	}
	
	public int execute() throws LRError {
		target.setValue(variable.getNumericValue()-value.getNumericValue());
		return pc+1;
	}

}
