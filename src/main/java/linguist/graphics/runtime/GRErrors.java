/*
 * Builds the graphics runtime's error messages; each static method only formats its arguments into
 * a fixed sentence and has no side effects.
 */
package linguist.graphics.runtime;

public class GRErrors {
	/**
	 * number is the index that held nothing; e.g. name "s" and number 3 give "Stage 's' has no
	 * element at index 3."
	 */
	public static String nullStage(String name, int number) {
		return "Stage '" + name + "' has no element at index " + number + ".";
	}

	public static String nullActor(String name, int number) {
		return "Actor '" + name + "' has no element at index " + number + ".";
	}

	public static String nullImage(String name) {
		return "A null image has been specified for actor '" + name + "'.";
	}

	/**
	 * Both names are quoted in argument order, so swapping them swaps them in the message.
	 */
	public static String sizeMismatch(String name1, String name2) {
		return "Actors '" + name1 + "' and '" + name2 + "' have different sizes.";
	}

	public static String noWindow(String name) {
		return "No window has been created for '" + name + "'.";
	}

	public static String noStage(String name) {
		return "No stage has been created for '" + name + "'.";
	}

	public static String noTemplate(String name) {
		return "Image range requested but no template given for '" + name + "'.";
	}

	public static String notDrawable(String name) {
		return "Actor '" + name + "' is not drawable.";
	}

	/**
	 * Takes no arguments; the position values in this package throw it when asked for a single
	 * number from a two-number item.
	 */
	public static String cannotRepresentValue() {
		return "Item cannot be represented as a single value.";
	}
}
