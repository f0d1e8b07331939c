/*
 * Static builders of the core's compile-time error texts, each returning a ready String; those
 * taking a token put it in single quotes with no escaping, so a token holding a quote prints as
 * is.
 */
package linguist.main;

/**
 * Compile time error messages of the core.
 */
public class LLErrors {
	public static String noDescription() {
		return "No description is available.";
	}

	/**
	 * For example, variableExpected("x") gives 'x' is not a variable., and a null token prints as
	 * null by string concatenation.
	 */
	public static String variableExpected(String token) {
		return "'" + token + "' is not a variable.";
	}

	public static String inappropriateType(String token) {
		return "'" + token + "' is of an inappropriate type.";
	}

	public static String dontUnderstand(String token) {
		return "I don't understand '" + token + "'.";
	}

	public static String moduleExpected(String token) {
		return "'" + token + "' is not a module variable.";
	}

	public static String unhandledType(String token) {
		return "'" + token + "' is of a type that cannot be handled here.";
	}

	public static String setModuleWhat() {
		return "Set the module to what?";
	}

	public static String setPortWhat() {
		return "Set what on the port?";
	}

	public static String unsupportedPortConfig() {
		return "Unsupported port configuration.";
	}

	public static String labelExpected(String token) {
		return "'" + token + "' is not a label.";
	}

	/**
	 * Unlike the others, the label name sits mid-sentence: duplicateLabel("loop") gives The label
	 * 'loop' is defined twice.
	 */
	public static String duplicateLabel(String token) {
		return "The label '" + token + "' is defined twice.";
	}

	public static String valueExpected(String token) {
		return "A value was expected at '" + token + "'.";
	}

	public static String conditionExpected(String token) {
		return "A condition was expected at '" + token + "'.";
	}

	public static String constantExpected(String token) {
		return "'" + token + "' is not a constant.";
	}

	/**
	 * Takes the word from LLText so the message follows it, giving 'end' is missing.
	 */
	public static String endExpected() {
		return "'" + LLText.endString() + "' is missing.";
	}

	public static String fileNotFound(String name) {
		return "The file '" + name + "' cannot be read.";
	}
}
