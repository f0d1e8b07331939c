/*
 * Pairs a record with an expiry time one hour after creation.
 */
package linguist.persist;

import java.util.Date;

class LDBDatedRecord
{
	LDBRecord	record;
	Date				expiry;

	LDBDatedRecord (LDBRecord record)
	{
		this.record	= record;
		// 60 * 60 * 1000 is 3,600,000 milliseconds, one hour.
		expiry	= new Date (new Date ().getTime () + 60 * 60 * 1000);
	}

	boolean hasExpired ()
	{
		Date now = new Date ();
		
		// Strictly later, so at the exact expiry millisecond the record still counts as live.
		return (now.getTime () > expiry.getTime ());
	}
}
