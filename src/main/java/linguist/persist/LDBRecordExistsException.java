/*
 * Raised with a fixed message when a record already exists.
 */
package linguist.persist;

public class LDBRecordExistsException extends LDBException
{
	public LDBRecordExistsException ()
	{
		super ("Record already exists.");
	}
}
