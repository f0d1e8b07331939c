package linguist.handler;

/**
 * Ends the current thread of execution.
 */
public class LHStop extends LHHandler {
	public LHStop(int line) {
		this.line = line;
	}

	public int execute() {
		return 0;
	}
}
