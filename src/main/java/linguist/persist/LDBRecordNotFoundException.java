/*
 * Raised with a fixed message when a record cannot be found.
 */
package linguist.persist;

public class LDBRecordNotFoundException extends LDBException
{
	public LDBRecordNotFoundException ()
	{
		super ("Record not found.");
	}
}
