/*
 * Raised with a fixed message when a record has been deleted.
 */
package linguist.persist;

public class LDBRecordDeletedException extends LDBException
{
	public LDBRecordDeletedException ()
	{
		super ("Record has been deleted.");
	}
}
