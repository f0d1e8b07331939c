package linguist.persist;

/**
* Indicates that the field type encountered is one not
* supported by the persistent store.
*/
public class LDBUnknownFieldTypeException extends LDBException
{

	public LDBUnknownFieldTypeException()
	{
		super("Unknown field type.");
	}

}
