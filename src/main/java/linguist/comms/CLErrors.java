/*
 * Builds the text of comms error messages from a token, device or port name, each wrapped in
 * single quotes; the keyword and value classes pass portExpected's result to warning().
 */
package linguist.comms;

/**
 * Error messages specific to the comms traits.
 */
public class CLErrors {

	public static String portExpected (String token) {
		return	new StringBuffer("'")
						.append(token)
						.append("' is not a port variable.").toString();
	}

	public static String cantOpenPort (String device) {
		return "Can't open port '" + device + "'.";
	}

	public static String portNotOpen (String name) {
		return "Port '" + name + "' is not open.";
	}

	public static String cantSetPort (String name) {
		return "Can't set up port '" + name + "'.";
	}

	public static String cantWritePort (String name) {
		return "Can't write to port '" + name + "'.";
	}
}
