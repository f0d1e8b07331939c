/*
 * Raised with a fixed message when a field value cannot be rendered.
 */
package linguist.persist;

public class LDBNoFieldValueException extends LDBException
{
	public LDBNoFieldValueException ()
	{
		super ("Can't get a value for this field.");
	}
}
