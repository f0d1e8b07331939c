package linguist.window.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Statement that removes an item from a list. An error from the list propagates and the program
 * counter does not advance.
 */
public class WHRemove
	extends LHHandler{
	private WHList list;
	private LVValue item;

	/**
	 * Represents a remove statement
	 * @param list the list component to remove the item from
	 * @param item the item to be removed
	 */
	public WHRemove(int l, WHList list, LVValue item){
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
		list.remove(item);
		return pc+1;
	}
}
