package linguist.comms;

/**
 * Error messages specific to the comms traits.
 */
public class CLErrors {

	/**
	 * Example: token p gives the text 'p' is not a port variable.
	 */
	public static String portExpected (String token) {
		return	new StringBuffer("'")
						.append(token)
						.append("' is not a port variable.").toString();
	}
}
