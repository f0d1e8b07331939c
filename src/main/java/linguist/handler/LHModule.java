package linguist.handler;

import linguist.runtime.LRError;
import linguist.runtime.LRProgram;
import linguist.value.LVValue;

/**
 * A variable that refers to another running script.
 */
public class LHModule extends LHVariableHandler {
	private transient LRProgram module;

	public LRProgram getModule() {
		return module;
	}

	public void setModule(LRProgram module) {
		this.module = module;
	}

	/**
	 * Finds a running module by its script name.
	 */
	public void setModule(LVValue name) throws LRError {
		module = program.getModule(name.getStringValue());
	}

	public void close() throws LRError {
		if (module != null)
			module.terminate();
		module = null;
	}

	public String getOneLineDescription() {
		return module == null ? "none" : module.getScriptName();
	}
}
