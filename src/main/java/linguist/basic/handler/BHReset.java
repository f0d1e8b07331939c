package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Handler that starts a new walk over the table's keys and moves on.
 */
public class BHReset extends LHHandler {
	private BHHashtable table;
	
	public BHReset(int line,BHHashtable table) {
		this.line=line;
		this.table=table;
	}
	
	/**
	 * The entries stay; the next "put table into X" gives X the first key of the walk.
	 */
	public int execute() throws LRError {
		table.reset();
		return pc+1;
	}

}
