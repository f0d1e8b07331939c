/*
 * Callback taking a record and an LDBClient, allowed to throw LDBException.
 */
package linguist.persist;

public interface LDBNotifyListener
{
	public void notify (LDBRecord record, LDBClient self)
		throws LDBException;
}
