package linguist.persist;

/**
* Indicates that the type of persistent store is unknown.
*/
public class LDBUnknownStoreException extends LDBException
{

	public LDBUnknownStoreException()
	{
		super("Unknown type of persistent store.");
	}

}
