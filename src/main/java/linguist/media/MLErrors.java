package linguist.media;

/**
 * Builds the messages for media compile errors. The offending name is put in single quotes, so
 * playerExpected("x") gives: 'x' is not a player variable.
 */
public class MLErrors
{
	public static String playerExpected(String n)
	{
		return "'" + n + "' is not a player variable.";
	}

	public static String containerExpected(String n)
	{
		return "'" + n + "' is not a container variable.";
	}
}
