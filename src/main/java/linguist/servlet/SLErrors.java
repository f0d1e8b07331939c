package linguist.servlet;

/**
 * Error messages specific to the servlet package.
 */
public class SLErrors {

	/**
	 * Example: token e gives the text 'e' is not an element variable.
	 */
	public static String elementExpected (String token) {
		return	new StringBuffer("'")
						.append(token)
						.append("' is not an element variable.").toString();
	}
}
