/*
 * Compiles "replace old with new in holder" into a BHReplace. The old and new texts are parsed as
 * general values, and the target must be a string holder.
 */
package linguist.basic.keyword;

import linguist.basic.BLErrors;
import linguist.basic.handler.BHReplace;
import linguist.handler.LHHandler;
import linguist.handler.LHStringHolder;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

public class BKReplace extends LKHandler
{

/**
 * Handle "replace" keyword.
 */

public LHHandler handleKeyword () throws LLError {
	
	// replace [string] with [string] in [variable]
	
	getNextToken();
	LVValue oldText = getValue();
	// The two values are read in source order, so the first becomes the text to find and the
	// second its replacement.
	skip("with");
	LVValue newText = getValue();
	skip("in");
	if (isSymbol()) {
		if (getHandler() instanceof LHStringHolder)
			return new BHReplace (line, (LHStringHolder)(getHandler()), oldText, newText);
		else
			warning(this, BLErrors.stringHolderExpected(getToken()));
	}
	// A target token that is not a symbol returns null with no warning.
	return null;
}

/**
 * Return keyword.
 */

public String getKeyword () {
	return "replace";
}

/**
 * Return others.
 */

public String[] getOtherWords () {
	return new String[]{"with", "in"};
}

/**
 * Return summary.
 */

public String getSummary () {
	return "Replace all occurrences of one substring with another.";
}

/**
 * Return description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
