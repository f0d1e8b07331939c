/*
 * Runs as one program step that releases a variable's resources through its dispose method, then
 * continues at the next slot.
 */
package linguist.handler;

import linguist.runtime.LRError;

/**
 * Disposes of a variable's resources.
 */
public class LHDispose extends LHHandler {
	private LHVariableHandler variable;

	public LHDispose(int line, LHVariableHandler variable) {
		this.line = line;
		this.variable = variable;
	}

	public int execute() throws LRError {
		variable.dispose();
		return pc + 1;
	}
}
