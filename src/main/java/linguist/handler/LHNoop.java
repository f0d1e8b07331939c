package linguist.handler;

/**
 * A placeholder slot, replaced once its target is known.
 */
public class LHNoop extends LHHandler {
	public LHNoop(int line) {
		this.line = line;
	}
}
