package linguist.data;

import linguist.condition.LCCondition;
import linguist.data.condition.DCMore;
import linguist.data.handler.DHRecord;
import linguist.main.LLCompiler;
import linguist.main.LLError;
import linguist.main.LLGetCondition;

/*
 *  DLGetCondition.java
 *
 *  This class reads and returns a data condition, such as the "more"
 *  function.
 */
public class DLGetCondition extends LLGetCondition {

    /*
     *  getCondition() returns a condition if there is one in the stream.
     */
    public LCCondition getCondition(LLCompiler c) throws LLError {

	compiler = c;
	boolean sense = true;

	// Reads the condition word itself, and any word other than "more" gives null.
	getNextToken();
	if (tokenIs("more")) {
	    getNextToken();
	    if (isSymbol() && getHandler() instanceof DHRecord) {
		return new DCMore((DHRecord) getHandler());
	    } else {
		// A name that is not a record only raises a warning, and null is then returned.
		warning(this, DLErrors.recordExpected(getToken()));
	    }
	}
	return null;
    }

}
