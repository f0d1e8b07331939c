package linguist.basic;

/**
 * Builds the messages for basic compile errors. The offending name is put in single quotes, so
 * fileExpected("x") gives: 'x' is not a file variable.
 */
public class BLErrors {
	public static String valueExpected(String n) {
		return "'" + n + "' does not start a value.";
	}

	public static String notAddableTo(String n) {
		return "'" + n + "' cannot be added to.";
	}

	public static String stringHolderExpected(String n) {
		return "'" + n + "' is not a buffer variable.";
	}

	public static String valueHolderExpected(String n) {
		return "'" + n + "' is not a variable or buffer.";
	}

	public static String fileExpected(String n) {
		return "'" + n + "' is not a file variable.";
	}

	public static String socketExpected(String n) {
		return "'" + n + "' is not a socket variable.";
	}

	public static String tableExpected(String n) {
		return "'" + n + "' is not a hashtable variable.";
	}

	public static String fileNotFound(String fn) {
		return "I can't find the file '" + fn + "'.";
	}

	public static String syntaxError() {
		return "Syntax error.";
	}
}
