/*
 * Compiles "return" into a BHReturn that carries only the statement's line. No further tokens are
 * read after the keyword.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHReturn;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class BKReturn extends LKHandler
{

/**
 * Handle "return" keyword.
 */

public LHHandler handleKeyword () throws LLError {
	return new BHReturn(line);
}

/**
 * Return keyword.
 */

public String getKeyword () {
	return "return";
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
	return "Return from a subroutine.";
}

/**
 * Return description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
