package linguist.data;

import linguist.data.handler.DHRecord;
import linguist.data.value.DVCount;
import linguist.data.value.DVField;
import linguist.data.value.DVStatus;
import linguist.main.LLCompiler;
import linguist.main.LLError;
import linguist.main.LLGetValue;
import linguist.value.LVStringConstant;
import linguist.value.LVValue;

/*
 *  DLGetValue.java
 *
 *  This class reads and returns a data value, such as the "field"
 *  function.
 */

public class DLGetValue extends LLGetValue {

    /*
     *  getValue() gets the next data value from the input stream.
     */
    public LVValue getValue(LLCompiler c) throws LLError {
	this.compiler = c;
	// Callers read numeric afterwards: it stays true for count and is cleared for status and
	// field.
	numeric = true;	// default to numeric

	if (tokenIs("the")) getNextToken();

	if (tokenIs("status")) {
	    numeric = false;
	    return new DVStatus(getProgram());
	} else if (tokenIs("count")) {
	    skip("of");
	    if (isSymbol() && getHandler() instanceof DHRecord) {

		// Accept an optional "using" clause giving the query.

		LVValue query = new LVStringConstant("*");
		// Looks at the token after the record name and puts it back if it is not "using". With no
		// clause the query is "*", meaning all records.
		getNextToken();
		if (tokenIs("using")) {
		    query = getNextValue();
		} else unGetToken();
		return new DVCount((DHRecord) getHandler(), query);

	    } else {
		// A name that is not a record only raises a warning, and null is returned.
		warning(this, DLErrors.recordExpected(getToken()));
	    }

	} else if (tokenIs("field")) {
	    LVValue fieldName = getNextValue();
	    skip("of");
	    if (isSymbol() && getHandler() instanceof DHRecord) {
		numeric = false;	// Fields are assumed to be strings
		return new DVField((DHRecord) getHandler(), fieldName);
	    } else {
		warning(this, DLErrors.recordExpected(getToken()));
	    }
	}
	return null;
    }
}
