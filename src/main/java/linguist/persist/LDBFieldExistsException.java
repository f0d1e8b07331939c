/*
 * Raised with a fixed message when a field already exists.
 */
package linguist.persist;

public class LDBFieldExistsException extends LDBException
{
	public LDBFieldExistsException ()
	{
		super ("Field already exists.");
	}
}
