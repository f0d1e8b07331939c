/*
 * A checked run time error that runFrom reports along with its script line; the static methods
 * build the message texts.
 */
package linguist.runtime;

/**
 * A run time error.
 */
public class LRError extends Exception {
	public LRError(String message) {
		super(message);
	}

	/**
	 * Keeps the cause; when its message is null, toString is used instead, which gives at least
	 * the class name.
	 */
	public LRError(Exception e) {
		super(e.getMessage() == null ? e.toString() : e.getMessage(), e);
	}

	public static String noTestMethod(String name) {
		return "Condition " + name + " has no test method.";
	}

	public static String notCreated(String name) {
		return "'" + name + "' has not been created.";
	}

	public static String indexOutOfRange(String name, int index) {
		return "Index " + index + " is out of range for '" + name + "'.";
	}

	public static String stackEmpty() {
		return "The stack is empty.";
	}
}
