package linguist.comms.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Registers the handler body that follows this command to run when data arrives on a port.
 */
public class CHOn extends LHHandler {
	private CHPort port;
	private int next;

	public CHOn (int line, CHPort port, int next) {
		this.line = line;
		this.port = port;
		this.next = next;
	}

	/**
	 * The body starts at pc+1; normal flow skips it.
	 */
	public int execute () throws LRError {
		port.onInput(pc + 1);
		return next;
	}
}
