/*
 * Declares socket variables; each getRuntimeClass call returns a new BHSocket, so each declaration
 * gets its own runtime object.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHSocket;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

public class BKSocket extends LKVariableHandler
{

/**
 * Return the runtime class.
 */

public LHVariableHandler getRuntimeClass () {
	return new BHSocket();
}

/**
 * Return keyword.
 */

public String getKeyword () {
	return "socket";
}

/**
 * Return others.
 */

public String[] getOtherWords () {
	return null;
}

/**
 * Return summary.
 */

public String getSummary () {
	return "Declare a socket variable.";
}

/**
 * Return description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
