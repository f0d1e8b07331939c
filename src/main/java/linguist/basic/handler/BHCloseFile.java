/*
 * Closes a BHFile's current element, flushing any writer, then continues; same effect as BHClose
 * built with a file.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class BHCloseFile extends LHHandler {
	private BHFile file;

	public BHCloseFile(int line, BHFile file) {
		this.line = line;
		this.file = file;
	}
	
	public int execute() throws LRError {
		file.close();
		return pc + 1;
	}
}
