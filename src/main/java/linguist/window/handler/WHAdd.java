package linguist.window.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Adds an item to a list. An index of -1 appends it.
 */
public class WHAdd extends LHHandler {

	private LVValue value;
	private WHList list;
	private LVValue index;

	public WHAdd(int line, LVValue value, WHList list, LVValue index) {
		this.line = line;
		this.value = value;
		this.list = list;
		this.index = index;
	}

	public int execute() throws LRError {
		list.add(value, index);
		return pc + 1;
	}

}
