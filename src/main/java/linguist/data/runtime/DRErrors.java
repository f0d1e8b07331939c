package linguist.data.runtime;

/**
 * All the data errors go here.
 */
public class DRErrors {
	/**
	 * These builders quote the record's symbol name inside the message.
	 */
	public static String hasNoSpec(String sym) {
		return "Record '"+sym+"' has no specification.";
	}
	public static String nullRecord(String sym) {
		return "Record '"+sym+"' has not been created.";
	}
}
