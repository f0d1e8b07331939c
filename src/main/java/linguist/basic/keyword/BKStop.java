/*
 * Compiles "stop" into a BHStop when a sound symbol follows, or into a plain LHStop otherwise. Any
 * symbol that is neither a sound nor a label returns null.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHSound;
import linguist.basic.handler.BHStop;
import linguist.handler.LHHandler;
import linguist.handler.LHLabel;
import linguist.handler.LHStop;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class BKStop extends LKHandler
{

/**
 * Handle "stop" keyword.
 */

public LHHandler handleKeyword () throws LLError {
	getNextToken();
	if (isSymbol()) {
		if (getHandler() instanceof BHSound)
			return new BHStop(line, (BHSound)(getHandler()));
		else if (getHandler() instanceof LHLabel)
			;
		else {
			return null;
		}
	}
	// The token read ahead is not part of a plain stop, so it is pushed back for the compiler to
	// read again.
	unGetToken();
	return new LHStop(line);
}

/**
 * Return keyword.
 */

public String getKeyword () {
	return "stop";
}

/**
 * Return other words.
 */

public String[] getOtherWords () {
	return null;
}

/**
 * Return summary.
 */

public String getSummary () {
	return "Stop the current thread.";
}

/**
 * Return description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
