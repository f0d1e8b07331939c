package linguist.handler;

/**
 * A program label; its pc is the target of go to, gosub and fork.
 */
public class LHLabel extends LHHandler {
	private String name;

	public LHLabel(int line, String name) {
		this.line = line;
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
