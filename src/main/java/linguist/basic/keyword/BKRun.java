/*
 * Compiles "run". "run class value" gives a BHRun. Otherwise a module value may be followed by any
 * mix of "as parent-module" and "with a and b" clauses, and the result is an LHRun. Each pass of
 * the outer loop reads one clause and pushes back the first token that starts no clause. The
 * module value and its export list are also handed to the compiler for compilation.
 */
package linguist.basic.keyword;

import java.util.Vector;

import linguist.basic.handler.BHRun;
import linguist.handler.LHConstant;
import linguist.handler.LHHandler;
import linguist.handler.LHModule;
import linguist.handler.LHRun;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

public class BKRun extends LKHandler
{

// instance variables
private Vector exports;

/**
 * Handle "run" keyword.
 */

public LHHandler handleKeyword () throws LLError {
	
	getNextToken();
	if (tokenIs("class"))
		return new BHRun(line, getNextValue());
	LVValue value = getValue();
	LHModule parent = null;
	// A fresh list is made for each statement, because the field outlives a single call.
	exports = new Vector();
	while (true) {
		getNextToken();
		// A later "as" clause replaces the parent set by an earlier one.
		if (tokenIs("as")) {
			getNextToken();
			if (isSymbol()) {
				if (getHandler() instanceof LHModule)
					parent = (LHModule)(getHandler());
				else {
					warning(this, LLErrors.moduleExpected(getToken()));
					return null;
				}
			}
			else {
				warning(this, LLErrors.moduleExpected(getToken()));
				return null;
			}
		}
		else if (tokenIs("with")) {
			while (true) {
				getNextToken();
				if (isSymbol()) {
					LHHandler handler = getHandler();
					// Only variables and constants can be exported; any other symbol goes to
					// inappropriateType.
					if (handler instanceof LHVariableHandler || handler instanceof LHConstant)
						exports.addElement(handler);
					else
						inappropriateType();
				}
				else {
					warning(this, LLErrors.variableExpected(getToken()));
					return null;
				}
				getNextToken();
				// For "with a and b", the token after a is "and" so the loop continues; the token
				// after b is not "and", so it is pushed back and read again by the outer loop.
				if (!tokenIs("and")) {
					unGetToken();
					break;
				}
			}
		}
		else {
			unGetToken();
			break;
		}
	}
	// The same exports vector is given to both the compiler and the LHRun.
	compiler.addModuleToCompile(value, exports);
	return new LHRun(line, value, exports, parent);
}

/**
 * Return keyword.
 */

public String getKeyword () {
	return "run";
}

/**
 * Return other words.
 */

public String[] getOtherWords () {
	return new String[]{"class", "as", "with", "and"};
}

/**
 * Return summary.
 */

public String getSummary () {
	return "Run a class file or another script module.";
}

/**
 * Return description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
