/*
 * Holds one value of a record with its field spec and a flag that marks edits. getStringValue
 * renders the value as text by the spec's type code.
 */
package linguist.persist;

public class LDBField
	extends LDBObject
{
	private LDBFieldSpec fieldSpec;

	private Object value;

	private boolean changed;

	public LDBField ()
	{
		changed = false;
	}

    /**
     * Starts unchanged, so the initial value is not an edit; only setValue or setChanged mark one.
     */
    public LDBField (LDBFieldSpec fieldSpec, Object value)
    {
    	this.fieldSpec = fieldSpec;
		this.value		= value;
		changed				= false;
    }

    public LDBFieldSpec getFieldSpec ()
    {
    	return (fieldSpec);
    }

    public String getName ()
    {
		return (fieldSpec.getName ());
    }

    public String getStringValue (boolean quote)
    	throws LDBException
    {
		// Codes 0 and 1 cast the value to Integer and Long; other classes raise
		// ClassCastException.
		switch (fieldSpec.getType ())
		{
		case 0:
			return (((Integer) value).toString ());

		case 1:
			return (((Long) value).toString ());

		// Codes 2 and 3 treat the value as a String, wrapped in single quotes when quote is set,
		// so abc becomes 'abc'.
		case 2:
		case 3:
			String s = (String) value;

			if (quote)
			{
				s = "'" + s + "'";
			}
			return (s);
		}
		// Any other type code reaches here and raises LDBNoFieldValueException.
		throw new LDBNoFieldValueException ();
    }

    public Object getValue ()
    {
		return (value);
    }

    public boolean isChanged ()
    {
		return (changed);
    }

    public void setChanged ()
    {
		changed = true;
    }

    public void setChanged (boolean state)
    {
	changed = state;
    }

    public void setFieldSpec (LDBFieldSpec fieldSpec)
    {
		this.fieldSpec = fieldSpec;
    }

    /**
     * Sets changed even when the new value equals the old one.
     */
    public void setValue (Object value)
    {
		this.value		= value;

		changed	= true;
    }
}
