/*
 * Raised with a fixed message when another client holds the record's lock.
 */
package linguist.persist;

public class LDBLockException extends LDBException
{
	public LDBLockException ()
	{
		super ("Record is locked to another client.");
	}
}
