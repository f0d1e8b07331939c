/*
 * Compiles "set" in four forms: the event name of an event source, the file path, a value holder
 * set to 1, or a module's parent. For a module, "to parent" passes null as the new parent value,
 * and any other token is parsed as a value. Forms that match nothing end in a warning and null,
 * except a module not followed by "to", which throws.
 */
package linguist.basic.keyword;

import linguist.basic.handler.BHPut;
import linguist.basic.handler.BHSetEventName;
import linguist.basic.handler.BHSetFilePath;
import linguist.basic.handler.BHSetModule;
import linguist.handler.LHEventSource;
import linguist.handler.LHHandler;
import linguist.handler.LHModule;
import linguist.handler.LHValueHolder;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVConstant;

public class BKSet extends LKHandler
{

/**
 * Handle "set" keyword.
 */

public LHHandler handleKeyword () throws LLError {
	
	// Variation I: set the name of [handler] to [string]
	
	skip("the");
	// The token left current after skip("the") chooses the variation.
	if (tokenIs("name")) {
		skip("of");
		if (isSymbol() && getHandler() instanceof LHEventSource) {
			skip("to");
			return new BHSetEventName(line, (LHEventSource)(getHandler()),
				getValue());
		}
		else
			warning(this, LLErrors.variableExpected(getToken()));
	}
	
	// Variation II: set the file path to [string]
	
	else if (tokenIs("file")) {
		// If "file" is not followed by "path", control falls through to the warning at the end.
		getNextToken();
		if (tokenIs("path")) {
			skip("to");
			return new BHSetFilePath(line, getValue());
		}
	}
	
	else if (isSymbol()) {
	
		// Variation III: [boolean variable]
		
		LHHandler one = getHandler();
		// Any value holder is set by putting the long constant 1 into it, reusing BHPut.
		if (one instanceof LHValueHolder)
			return new BHPut(line, new LVConstant((long)1), (LHValueHolder)one);
	
		// Variation IV: [module] to [parent]
	
		else if (one instanceof LHModule) {
			getNextToken();
			if (tokenIs("to")) {
				getNextToken();
				// A null value passed to BHSetModule stands for the parent.
				if (tokenIs("parent"))
					return new BHSetModule(line, (LHModule)one, null);
				else
					return new BHSetModule(line, (LHModule)one, getValue());
			}
			else throw new LLError(LLErrors.setModuleWhat());
		}
	}
	// Reached for unmatched forms and for symbols that are neither value holders nor modules.
	warning(this, LLErrors.variableExpected(getToken()));
	return null;
}

/**
 * Return keyword.
 */

public String getKeyword () {
	return "set";
}

/**
 * Return others.
 */

public String[] getOtherWords () {
	return new String[]{"to", "parent", "file", "path"};
}

/**
 * Return summary.
 */

public String getSummary () {
	return "Set something (various types).";
}

/**
 * Return description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
