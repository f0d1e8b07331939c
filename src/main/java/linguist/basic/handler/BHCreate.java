/*
 * Creates a file, a process or a dispatcher, depending on the constructor used. For files, the
 * five-argument form sets useDialog so BHFile shows a save dialog titled name and placed at left,
 * top; the three-argument form creates the named file directly.
 */
package linguist.basic.handler;

import java.util.Hashtable;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHCreate extends LHHandler {
	private BHFile file;
	private BHProcess process;
	private BHDispatcher dispatcher;
	private LVValue name, left, top;
	private boolean useDialog;
	private Hashtable table;

	public BHCreate(int line, BHFile file, LVValue name) {
		this.line = line;
		this.file = file;
		this.name = name;
		this.useDialog = false;
	}
	
	public BHCreate(int line, BHFile file, LVValue name, LVValue left, LVValue top) {
		this.line = line;
		this.file = file;
		this.name = name;
		this.left = left;
		this.top = top;
		this.useDialog = true;
	}
	
	public BHCreate(int line, BHProcess process, LVValue name) {
		this.line = line;
		this.process = process;
		this.name = name;
	}
	
	public BHCreate(int line, BHDispatcher dispatcher, Hashtable table) {
		this.line = line;
		this.dispatcher = dispatcher;
		this.table = table;
	}
	
	public int execute() throws LRError {
		if (file != null) {
			if (useDialog) file.create(name, left, top);
			else file.create(name);
		} else if (process != null) {
			process.create(name);
		} else if (dispatcher != null) {
			// The dispatcher form hands over a table that maps string keys to Integer program
			// counters, which BHDispatcher.send later looks up.
			dispatcher.create(table);
		}
		return pc + 1;
	}
}
