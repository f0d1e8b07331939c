/*
 * Abstract base for a store that connects by name when constructed, then counts, queries, inserts,
 * updates and deletes LDBRecord objects. Subclasses supply connect and every operation; getRecords
 * starts a query whose results are pulled through hasMoreRecords and getNextRecord.
 */
package linguist.persist;

public abstract class LDBPersistent extends LDBObject
{
	public LDBPersistent (String name)
		throws LDBException
	{
		// This runs from the superclass constructor before subclass field initialisers run, so
		// connect must not rely on the subclass's own fields being set.
		connect (name);
	}

	public abstract void commit ()
		throws LDBException;

	protected abstract void connect (String name)
		throws LDBException;

	public abstract int count (LDBRecord record, String condition)
		throws LDBException;

	public abstract void createTable (LDBRecord record)
		throws LDBException;

	public abstract void delete (LDBRecord record)
		throws LDBException;

	public abstract void deleteRecords (LDBRecord record, String condition)
		throws LDBException;

	/**
	 * Declares no checked exception, unlike every other operation here.
	 */
	public abstract void disconnect ()
		;

	/* Returns true iff the given record currently exists in the persistent
	 * store.
	 */
	public abstract boolean exists (LDBRecord record)
		throws LDBException;

	/**
	 * Presumably fills the given record with the next result of the preceding getRecords query.
	 */
	public abstract void getNextRecord (LDBRecord record)
		throws LDBException;

	public abstract void getRecords (LDBRecord record, String condition)
		throws LDBException;

	/* Determines whether more records are available for the last unfinished
	 * getRecords call.
	 */
	public abstract boolean hasMoreRecords (LDBRecord record)
		throws LDBException;

	public abstract void insert (LDBRecord record)
		throws LDBException;

	public abstract void restore (LDBRecord record)
		throws LDBException;

	public abstract void update (LDBRecord record)
		throws LDBException;
}
