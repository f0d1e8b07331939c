/*
 * Raised with a fixed message before any persistent connection exists.
 */
package linguist.persist;

public class LDBNoPersistentException extends LDBException
{
	public LDBNoPersistentException ()
	{
		super ("No persistent connection has been made.");
	}
}
