package linguist.main;

/**
 * A compile time error; the compiler adds the script line it was found at.
 */
public class LLError extends Exception {
	int line;

	public LLError(String message) {
		super(message);
	}

	public int getLine() {
		return line;
	}
}
