/*
 * Declares sound variables; each getRuntimeClass call returns a new BHSound, so each declaration
 * gets its own runtime object.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHSound;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

public class BKSound extends LKVariableHandler
{

/**
 * Return the runtime class.
 */

public LHVariableHandler getRuntimeClass () {
	return new BHSound();
}

/**
 * Return keyword.
 */

public String getKeyword () {
	return "sound";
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
	return "Declare a sound variable.";
}

/**
 * Return description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
