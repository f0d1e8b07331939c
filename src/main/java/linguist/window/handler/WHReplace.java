package linguist.window.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Statement that replaces one list item with a new value. Errors from the list propagate, so
 * execution does not move past it.
 */
public class WHReplace
	extends LHHandler{
	private WHList list;
	private LVValue item;
	private LVValue value;

	/**
	 * Represents a replace statement
	 * @param list the list component to replace the item in
	 * @param item the item to be replaced
	 * @param value the new value for the item
	 */
	public WHReplace(int l, WHList list, LVValue item, LVValue value){
		line = l;
		this.list = list;
		this.item = item;
		this.value = value;
	}

	/**
	 * - interface to LHHandler -
	 * control passes to the handler
	 * @return The new program counter = pc + 1
	 */
	public int execute() throws LRError{
		list.replace(item, value);
		return pc+1;
	}
}
