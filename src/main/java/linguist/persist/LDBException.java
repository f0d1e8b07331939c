package linguist.persist;

/**
 * The class of all Linguist persistence exceptions. The exception
 * has a printable textual reason inherited from [Exception], and may
 * also contain a resulting exception.
 */

public class LDBException  extends Exception
{
	/**
	 * Holds the underlying exception itself; getCause returns this field, not Throwable's own
	 * cause.
	 */
	private Exception cause;

	public LDBException ()
    {
		this ("An exception for no reason whatsoever.", null);
	}

	public LDBException (Exception e)
    {
		// The message copies e's message, so e must not be null.
		this ("A persistence exception caused by: " + e.getMessage (), e);
	}

	public LDBException (String reason)
    {
		this (reason, null);
	}

	public LDBException (String reason, Exception e)
    {
		super (reason);

		cause = e;
	}

	public Exception getCause ()
    {
		return (cause);
	}

	public String toString()
    {
		return getMessage();
	}
}
