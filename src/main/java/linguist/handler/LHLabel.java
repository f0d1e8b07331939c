package linguist.handler;

/**
 * A program label; its pc is the target of go to, gosub and fork.
 */
public class LHLabel extends LHHandler {
	public LHLabel(int line) {
		this.line = line;
	}
}
