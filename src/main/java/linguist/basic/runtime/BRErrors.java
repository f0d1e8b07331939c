/*
 * Each method puts the given name in single quotes inside a fixed sentence, so fileNotOpen("log")
 * gives: File 'log' is not open.
 */
package linguist.basic.runtime;

/**
 * Builds the message text for basic runtime errors; each method only formats its arguments and
 * throws nothing.
 */
public class BRErrors {
	public static String fileNotOpen(String name) {
		return "File '" + name + "' is not open.";
	}

	public static String cantReadFile(String name) {
		return "Can't read from file '" + name + "'.";
	}

	public static String cantWriteFile(String name) {
		return "Can't write to file '" + name + "'.";
	}

	/**
	 * BHSystem passes the whole command text here, arguments included, when starting the process
	 * throws an IOException.
	 */
	public static String cantCreateProcess(String name) {
		return "Can't create process '" + name + "'.";
	}

	public static String cantOpenSocket(String name) {
		return "Can't open socket '" + name + "'.";
	}

	/**
	 * Takes the host text itself, not the name of the socket variable.
	 */
	public static String unknownHost(String host) {
		return "Unknown host '" + host + "'.";
	}

	public static String noAddressGiven(String name) {
		return "No address given for socket '" + name + "'.";
	}

	public static String noPortGiven(String name) {
		return "No port given for socket '" + name + "'.";
	}

	public static String cantWriteSocket(String name) {
		return "Can't write to socket '" + name + "'.";
	}

	public static String socketNotOpen(String name) {
		return "Socket '" + name + "' is not open.";
	}

	public static String incompatibleType(String name) {
		return "The item stored in the table does not fit '" + name + "'.";
	}

	/**
	 * The name is that of the table being read.
	 */
	public static String noDataAvailable(String name) {
		return "No more items in table '" + name + "'.";
	}
}
