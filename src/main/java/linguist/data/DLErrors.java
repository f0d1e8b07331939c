package linguist.data;

/*
 *  DLErrors.java
 *
 *  This class defines the error messages for the data manipulation language.
 *  All messages are in English.
 */

public class DLErrors {

    /**
     * Each method builds one English message and wraps the name in single quotes, so callers pass
     * the bare name.
     */
    public static String alreadyGotField(String fullName) {
	return "I already have a field called '" + fullName + "'.";
    }

    public static String noIDField() {
	return "You haven't specified an ID field for this "
		+ "type of record.";
    }

    public static String recordExpected(String theName) {
	return "'" + theName + "' is not a record variable.";
    }

    public static String requiredFieldsMissing(String theName) {
	return "Fields missing: '" + theName + "'.";
    }

    public static String specificationExpected(String theName) {
	return "'" + theName + "' is not a specification variable.";
    }
}
