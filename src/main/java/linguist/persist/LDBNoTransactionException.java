/*
 * Raised with a fixed message when no transaction is defined.
 */
package linguist.persist;

public class LDBNoTransactionException extends LDBException
{
	public LDBNoTransactionException ()
	{
		super ("No transaction defined.");
	}
}
