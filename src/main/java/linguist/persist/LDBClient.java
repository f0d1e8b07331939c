package linguist.persist;

import linguist.persist.driver.LDBIDB;

/**
 * A client of the persistent store. Records write their changes through it at once;
 * commit makes them last.
 */
public class LDBClient
	extends LDBObject
{
	private LDBPersistent persistent;

	/**
	 * Starts a new transaction. Nothing is held between statements, so there is nothing
	 * to forget.
	 */
	public void clear ()
	{
	}

	public void commit ()
		throws LDBException
	{
		getPersistent ().commit ();
	}

	public void connect (String name)
		throws LDBException
	{
		persistent	= new LDBIDB (name);
	}

	LDBPersistent getPersistent ()
		throws LDBException
	{
		if (persistent == null)
		{
			throw new LDBNoPersistentException ();
		}
		return (persistent);
	}
}
