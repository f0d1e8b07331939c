/*
 * Raised with a fixed message when no further records are available.
 */
package linguist.persist;

public class LDBNoRecordsException extends LDBException
{
	public LDBNoRecordsException ()
	{
		super ("No more records available.");
	}
}
