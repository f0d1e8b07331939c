package linguist.main;

/**
 * The words that the compiler handles itself rather than a package.
 */
public class LLText {
	public static String beginString() { return "begin"; }
	public static String endString() { return "end"; }
	public static String includeString() { return "include"; }
}
