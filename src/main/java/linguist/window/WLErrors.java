package linguist.window;

/**
 * Builds the messages for window compile errors. The offending name is put in single quotes, so
 * listExpected("x") gives: 'x' is not a list variable.
 */
public class WLErrors {
	public static String componentExpected(String n)
	{
		return new StringBuffer("'").append(n).append("' is not a component variable.").toString();
	}

	public static String containerExpected(String n)
	{
		return new StringBuffer("'").append(n).append("' is not a container variable.").toString();
	}

	public static String listExpected(String n)
	{
		return new StringBuffer("'").append(n).append("' is not a list variable.").toString();
	}

	public static String menuExpected(String n)
	{
		return new StringBuffer("'").append(n).append("' is not a menu variable.").toString();
	}

	public static String tooltipExpected(String n)
	{
		return new StringBuffer("'").append(n).append("' is not a tooltip variable.").toString();
	}

	public static String windowExpected(String n)
	{
		return new StringBuffer("'").append(n).append("' is not a window variable.").toString();
	}

	public static String unknownLayout(String n)
	{
		return new StringBuffer("'").append(n).append("' is not a known layout.").toString();
	}
}
