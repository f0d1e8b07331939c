/*
 * Compiles "reply value to socket" into a BHWrite that sends the value to a BHSocket.
 */
package linguist.basic.keyword;

import linguist.basic.BLErrors;
import linguist.basic.handler.BHSocket;
import linguist.basic.handler.BHWrite;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

public class BKReply extends LKHandler
{

/**
 * Handle "reply" keyword.
 */

public LHHandler handleKeyword () throws LLError {
	
	// reply [string] to [socket]
	
	getNextToken();
	LVValue value;
	// A value that fails to parse makes the method return null with no warning, instead of passing
	// the error on.
	try {value = getValue();} catch (LLError e) {return null;}
	skip("to");
	if (isSymbol()) {
		if (getHandler() instanceof BHSocket)
			return new BHWrite(line, (BHSocket)(getHandler()), value);
		else
			warning(this, BLErrors.socketExpected(getToken()));
	}
	// Also reached when the token after "to" is not a symbol.
	warning(this, BLErrors.socketExpected(getToken()));
	return null;
}

/**
 * Return "reply".
 */

public String getKeyword () {
	return "reply";
}

/**
 * Return "to".
 */

public String[] getOtherWords () {
	return new String[]{"to"};
}

/**
 * Return summary.
 */

public String getSummary () {
	return "write text to a socket.";
}

/**
 * Return description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
