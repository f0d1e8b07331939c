/*
 * Compiles a "put" statement into a handler chosen by the kinds of symbol on each side of "into".
 * It first tries the symbol-into-symbol form. If the word after the first symbol is not "into", it
 * rewinds to the saved mark, reparses the source as a general value (Variation II), and then
 * expects "into" and a value holder. A null return means the statement did not compile; in most
 * failing branches a warning is issued first.
 */
package linguist.basic.keyword;

import linguist.basic.BLErrors;
import linguist.basic.handler.BHHashtable;
import linguist.basic.handler.BHNumber;
import linguist.basic.handler.BHPut;
import linguist.basic.handler.BHPutCollection;
import linguist.basic.handler.BHString;
import linguist.basic.value.BVValueHolder;
import linguist.handler.LHCollection;
import linguist.handler.LHConstant;
import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVConstant;
import linguist.value.LVStringConstant;
import linguist.value.LVValue;

public class BKPut extends LKHandler
{

/**
 * Handle "put" keyword.
 */

public LHHandler handleKeyword () throws LLError {

	// Variation I: put one symbol into another.
	
	int mark = compiler.mark();
	// The position is saved before reading ahead, so the parse can roll back to the source side
	// when no "into" follows the first symbol.
	getNextToken();
	if (isSymbol()) {
		LHHandler one = getHandler();
		getNextToken();
		if (tokenIs("into")) {
			getNextToken();
			if (isSymbol()) {
				// Two collections pair up only when their getType() values are equal; a collection
				// paired with a collection of another type goes to inappropriateType.
				if (one instanceof LHCollection) {
					LHCollection two = (LHCollection)one;
					if (getHandler() instanceof LHCollection) {
						LHCollection three = (LHCollection)(getHandler());
						if (two.getType().equals(three.getType()))
							return new BHPutCollection(line, two, three);
					}
					inappropriateType();
				}
				// A table target takes a further "as" clause whose value is the key, and the
				// source symbol is cast to a variable handler to be stored under it.
				if (getHandler() instanceof BHHashtable) {
					skip("as");
					return new BHPut
						(line, (LHVariableHandler)one,
						(BHHashtable)(getHandler()), getValue());
				}
				else if (one instanceof BHHashtable) {
					// Reading from a table into a variable takes no key clause, unlike the
					// table-target form above.
					if (getHandler() instanceof LHVariableHandler) {
						return new BHPut
							(line, (BHHashtable)one, (LHVariableHandler)(getHandler()));
					}
					else
						warning(this, LLErrors.variableExpected(getToken()));
				}
				else if (one instanceof LHValueHolder) {
					if (isSymbol()) {
						if (getHandler() instanceof LHValueHolder) {

							/* put one value holder into another. */

							return new BHPut (line, new BVValueHolder((LHValueHolder)one),
								(LHValueHolder)(getHandler()));
						}
						else
							warning(this, BLErrors.valueHolderExpected(getToken()));
					}
				}
				else if (one instanceof LHConstant) {
					if (isSymbol()) {
						if (getHandler() instanceof LHValueHolder) {
							// Only BHNumber and BHString constants are wrapped, as LVConstant and
							// LVStringConstant; any other constant kind reaches the warning below.
							if (one instanceof BHNumber) {
								return new BHPut
									(line,
									new LVConstant(((BHNumber)one).getNumber()),
									(LHValueHolder)getHandler());
							}
							else if (one instanceof BHString) {
								return new BHPut
									(line,
									new LVStringConstant(((BHString)one).getString()),
									(LHValueHolder)getHandler());
							}
						}
						warning(this, BLErrors.valueHolderExpected(getToken()));
					}
				}
			}
			return null;
		}
		// Roll back to the saved mark and advance once, so that getValue re-reads the source from
		// its first token.
		compiler.rewind(mark);
		getNextToken();
	}
	
	// Variation II: put a value into a value holder.
	
	LVValue value;
	// A source that cannot be parsed as a value makes the method return null instead of passing
	// the LLError on.
	try {value = getValue();} catch (LLError e) {return null;}
	skip("into");
	if (isSymbol()) {
		if (getHandler() instanceof LHValueHolder) {
			return new BHPut (line, value, (LHValueHolder)getHandler());
		}
		else warning(this, BLErrors.valueHolderExpected(getToken()));
	}
	warning(this, LLErrors.variableExpected(getToken()));
	return null;
}

/**
 * Return keyword.
 */

public String getKeyword () {
	return "put";
}

/**
 * Return other words.
 */

public String[] getOtherWords () {
	return new String[]{"into", "as"};
}

/**
 * Return the summary.
 */

public String getSummary () {
	return "Put a value into a variable, buffer or table.";
}

/**
 * Return the description.
 */

public String getDescription () {
	return LLErrors.noDescription();
}

}
