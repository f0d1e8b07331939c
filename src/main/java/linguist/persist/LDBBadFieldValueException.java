/*
 * Reports a rejected field value, naming both the value and the field.
 */
package linguist.persist;

public class LDBBadFieldValueException extends LDBException
{
	public LDBBadFieldValueException (String value, String fieldName)
	{
		super ("Bad value '" + value + "' in field '" + fieldName + "'.");
	}
}
