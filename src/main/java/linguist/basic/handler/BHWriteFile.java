/*
 * Writes a value to an opened file variable, then continues with the next step.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHWriteFile extends LHHandler {
	private BHFile file;
	private LVValue value;
	
	public BHWriteFile(int line,BHFile file,LVValue value) {
		this.line=line;
		this.file=file;
		this.value=value;
	}
	
	public int execute() throws LRError {
		file.write(value);
		return pc+1;
	}

}
