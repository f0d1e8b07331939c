/*
 * Compiles "send [message] to target" into a BHSend. The message defaults to an empty string
 * constant when "to" directly follows the keyword. The target is chosen in order: the word
 * "parent", a module or dispatcher symbol, a package name from getPackages, and otherwise a
 * general value.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHDispatcher;
import linguist.basic.handler.BHSend;
import linguist.handler.LHHandler;
import linguist.handler.LHModule;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVStringConstant;
import linguist.value.LVValue;

public class BKSend extends LKHandler
{

/**
 * Handle "send" keyword.
 */

public LHHandler handleKeyword () throws LLError {
	getNextToken();
	// When "to" comes straight after "send", this empty constant is the message that is sent.
	LVValue msg = new LVStringConstant("");
	if (!tokenIs("to")) {
		msg = getValue();
		getNextToken();
	}
	if (tokenIs("to")) {
		getNextToken();
		if (tokenIs("parent"))
			return new BHSend(line, msg);
		if (isSymbol()) {
			if (getHandler() instanceof LHModule)
				return new BHSend(line, msg, (LHModule)(getHandler()));
			else if (getHandler() instanceof BHDispatcher)
				return new BHSend(line, msg, (BHDispatcher)getHandler());
			else {
				warning(this, LLErrors.inappropriateType(getToken()));
				return null;
			}
		}
		else {
			String packages[] = getPackages();
			for (int i=0; i<packages.length; i++) {
				// A non-symbol token that equals a package name is passed as raw text; otherwise
				// the token starts a value parsed by getValue.
				if (packages[i].equals(getToken())) {
					return new BHSend(line, msg, getToken());
				}
			}
			return new BHSend(line, msg, getValue());
		}
	}
	// Reached when no "to" follows the message; returns null with no warning.
	return null;
}

/**
 * Return keyword.
 */

public String getKeyword () {
	return "send";
}

/**
 * Return other words.
 */

public String[] getOtherWords () {
	return new String[]{"to", "parent"};
}

/**
 * Return summary.
 */

public String getSummary () {
	return "Send a message to another script module or to a background.";
}

/**
 * Return description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
