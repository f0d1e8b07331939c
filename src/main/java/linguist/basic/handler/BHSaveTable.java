/*
 * Saves the hash table to the file named by its value, then continues with the next step.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHSaveTable extends LHHandler {
	private BHHashtable table;
	private LVValue fileName;
	
	public BHSaveTable(int line,BHHashtable table,LVValue fileName) {
		this.line=line;
		this.table=table;
		this.fileName=fileName;
	}
	
	public int execute() throws LRError {
		table.save(fileName);
		return pc+1;
	}

}
