/*
 * Adds a value's number to a holder's number, stores the sum in a target holder, then goes on to
 * the next instruction.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHAdd extends LHHandler {
	private LVValue value;
	private LHValueHolder variable, target;

	public BHAdd(int line, LVValue value, LHValueHolder variable, LHValueHolder target) {
		this.line = line;
		this.value = value;
		this.variable = variable;
		this.target = target;
	}
	
	public int execute() throws LRError {
		// Both operands are read before setValue, so target may be variable itself; e.g. 5 and 3
		// store 8.
		target.setValue(variable.getNumericValue() + value.getNumericValue());
		return pc + 1;
	}
}
