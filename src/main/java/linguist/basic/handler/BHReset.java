package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Handler that clears the shared table and moves on.
 */
public class BHReset extends LHHandler {
	private BHHashtable table;
	
	public BHReset(int line,BHHashtable table) {
		this.line=line;
		this.table=table;
	}
	
	/**
	 * The table is emptied in place, so every handler holding it sees the cleared state.
	 */
	public int execute() throws LRError {
		table.reset();
		return pc+1;
	}

}
