/*
 * Divides a holder's number by a value, stores the quotient in a target, then continues at pc + 1.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHDivide extends LHHandler {
	private LVValue value;
	private LHValueHolder variable, target;

	public BHDivide(int line, LVValue value, LHValueHolder variable, LHValueHolder target) {
		this.line = line;
		this.value = value;
		this.variable = variable;
		this.target = target;
	}
	
	public int execute() throws LRError {
		// Long division truncates toward zero: 7 / 2 stores 3 and -7 / 2 stores -3.
		target.setValue(variable.getNumericValue() / value.getNumericValue());
		return pc + 1;
	}
}
