/*
 * Raised with a fixed message when a field does not belong to the record.
 */
package linguist.persist;

public class LDBUnknownFieldException extends LDBException
{
	public LDBUnknownFieldException ()
	{
		super ("This field is not part of the record.");
	}
}
