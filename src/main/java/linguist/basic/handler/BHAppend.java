/*
 * Appends a value to a string holder and moves on; with a BHBuffer as holder, the value's string
 * is concatenated onto the current string.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHStringHolder;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHAppend extends LHHandler {
	private LVValue value;
	private LHStringHolder handler;

	public BHAppend(int line, LVValue value, LHStringHolder handler) {
		this.line = line;
		this.value = value;
		this.handler = handler;
	}
	
	public int execute() throws LRError {
		handler.append(value);
		return pc + 1;
	}
}
