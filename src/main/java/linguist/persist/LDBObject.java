package linguist.persist;

/**
 * The base of the persistence classes.
 */
public class LDBObject
{
	/**
	 * Logs a persistence message to standard output.
	 */
	public static void println (String message)
	{
		System.out.println (message);
	}
}
