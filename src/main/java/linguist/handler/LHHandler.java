package linguist.handler;

import java.io.Serializable;

import linguist.runtime.LRBackground;
import linguist.runtime.LRError;
import linguist.runtime.LRProgram;

/**
 * Base of every run time handler. A compiled program is a vector of handlers; each execute()
 * returns the pc of the next handler to run, or 0 to end this thread of execution.
 */
public class LHHandler implements Serializable {
	protected int line;
	protected int pc;
	protected LRProgram program;
	protected boolean debugOK = true;
	private boolean breakpoint;

	public int execute() throws LRError {
		return pc + 1;
	}

	/**
	 * Called by the compiler when the handler takes its slot in the program.
	 */
	public void setProgram(LRProgram program, int pc) {
		this.program = program;
		this.pc = pc;
	}

	public int getPC() { return pc; }
	public int getLine() { return line; }
	public LRProgram getProgram() { return program; }
	public boolean allowDebug() { return debugOK; }
	public boolean isBreakpoint() { return breakpoint; }
	public void toggleBreakpoint() { breakpoint = !breakpoint; }

	public LRBackground getBackground(String packageName) {
		return program.getBackground(packageName);
	}

	public Object getQueueData() {
		return program.getQueueData();
	}

	public LRProgram getParent() {
		return program.getParent();
	}

	public LRProgram getModule(String name) {
		return program.getModule(name);
	}

	public void addQueue(int pc, Object data) {
		program.addQueue(pc, data);
	}
}
