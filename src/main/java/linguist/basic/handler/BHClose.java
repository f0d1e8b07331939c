/*
 * Closes a file, socket, module or process, whichever the constructor was given. Each constructor
 * fills exactly one field, so execute acts on the only non-null one; if that argument was null,
 * execute does nothing and just continues.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHModule;
import linguist.runtime.LRError;

public class BHClose extends LHHandler {
	private BHFile file;
	private BHSocket socket;
	private LHModule module;
	private BHProcess process;

	public BHClose(int line, BHFile file) {
		this.line = line;
		this.file = file;
	}
	
	public BHClose(int line, BHSocket socket) {
		this.line = line;
		this.socket = socket;
	}
	
	public BHClose(int line, LHModule module) {
		this.line = line;
		this.module = module;
	}
	
	public BHClose(int line, BHProcess process) {
		this.line = line;
		this.process = process;
	}
	
	/**
	 * Fields are checked in the order file, socket, module, process, each delegating to that
	 * object's own close.
	 */
	public int execute() throws LRError {
		if (file != null) {
			file.close();
		} else if (socket != null) {
			socket.close();
		} else if (module != null) {
			module.close();
		} else if (process != null) {
			process.close();
		}
		
		return pc + 1;
	}
}
