/*
 * Raised with a fixed message when a field lacks a name.
 */
package linguist.persist;

public class LDBNoNameException extends LDBException
{
	public LDBNoNameException ()
	{
		super ("Field has no name.");
	}
}
