package linguist.window.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Statement that selects an item in a list. On an error from the list, control does not advance.
 */
public class WHSelect
	extends LHHandler{
	private WHList list;
	private LVValue item;

	/**
	 * Represents a select statement
	 * @param list the list component to select the item in
	 * @param item the item to be selected
	 */
	public WHSelect(int l, WHList list, LVValue item){
		line = l;
		this.list = list;
		this.item = item;
	}

	/**
	 * - interface to LHHandler -
	 * control passes to the handler
	 * @return The new program counter = pc + 1
	 */
	public int execute() throws LRError{
		list.select(item);
		return pc+1;
	}
}
