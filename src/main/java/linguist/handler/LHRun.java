/*
 * Starts a named script as a child module at run time, passing on the exported handlers, and then
 * continues at the next slot.
 */
package linguist.handler;

import java.util.Vector;

import linguist.runtime.LRError;
import linguist.runtime.LRProgram;
import linguist.value.LVValue;

/**
 * Starts another script as a module of this one.
 */
public class LHRun extends LHHandler {
	private LVValue script;
	private Vector exports;
	private LHModule module;

	public LHRun(int line, LVValue script, Vector exports, LHModule module) {
		this.line = line;
		this.script = script;
		this.exports = exports;
		this.module = module;
	}

	public int execute() throws LRError {
		LRProgram child = program.runModule(script.getStringValue(), exports);
		// Without a module variable the child still runs, but this step keeps no handle to it.
		if (module != null)
			module.setModule(child);
		return pc + 1;
	}
}
