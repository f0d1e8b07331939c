/*
 * Parses a condition from the compiler's token stream into an LCCondition, returning null when no
 * condition form matches. The forms are tried in this order: "file ... exists" or "does not
 * exist", an optional leading "not", "at end of" a file symbol, file-open and socket-data tests on
 * a symbol, and then a value. A value may be followed by "is" comparisons, "starts with", "ends
 * with" or "contains". A value with no operator is tested against zero.
 */
package linguist.basic;

import linguist.basic.condition.BCContains;
import linguist.basic.condition.BCEndOfFile;
import linguist.basic.condition.BCEndsWith;
import linguist.basic.condition.BCEqual;
import linguist.basic.condition.BCFileExists;
import linguist.basic.condition.BCFileOpen;
import linguist.basic.condition.BCGreater;
import linguist.basic.condition.BCHasData;
import linguist.basic.condition.BCLess;
import linguist.basic.condition.BCNegative;
import linguist.basic.condition.BCNotEqual;
import linguist.basic.condition.BCNotGreater;
import linguist.basic.condition.BCNotLess;
import linguist.basic.condition.BCPositive;
import linguist.basic.condition.BCStartsWith;
import linguist.basic.handler.BHFile;
import linguist.basic.handler.BHSocket;
import linguist.condition.LCCondition;
import linguist.main.LLCompiler;
import linguist.main.LLError;
import linguist.main.LLGetCondition;
import linguist.value.LVConstant;
import linguist.value.LVValue;

// BasicLinguist - BLGetCondition


public class BLGetCondition extends LLGetCondition {


	public LCCondition getCondition(LLCompiler compiler) throws LLError {

		// Stored first so the inherited token helpers read from this compiler.
		this.compiler=compiler;

		LVValue										value;
		LVValue										otherValue;

		boolean										status=true;

		getNextToken();

		if (tokenIs("file")) {

			getNextToken();
			value=getValue();
			getNextToken();

			if (tokenIs("exists")) return new BCFileExists(value,true);

			if (tokenIs("does")) {
				getNextToken();
				if (tokenIs("not")) {
					getNextToken();
					if (tokenIs("exist")) return new BCFileExists(value,false);
				}
			}

			// A "file" condition not followed by "exists" or "does not exist" yields null.
			return null;

		}

		// A leading "not" sets status false. It inverts the end-of-file, file-open and bare-value
		// forms, and it makes a later "is" a syntax error.
		if (tokenIs("not")) {
			status=false;
			getNextToken();
		}

		if (tokenIs("at")) {

			getNextToken();

			if (tokenIs("end")) {
				getNextToken();
				if (tokenIs("of")) {
					getNextToken();
					// The token after "of" must be a symbol whose handler is a BHFile; anything
					// else gives null.
					if (isSymbol() && (getHandler() instanceof BHFile)) return new BCEndOfFile((BHFile)getHandler(),status);
				}
			}

			return null;

		}

		if (isSymbol()) {

			if (getHandler() instanceof BHFile) {
				skip("is");
				// A "not" here also sets status false, so "not f is not open" still tests for not
				// open.
				if (tokenIs("not")) {
					status=false;
					getNextToken();
				}
				if (tokenIs("open")) return new BCFileOpen((BHFile)getHandler(),status);
				dontUnderstandToken();
			}

			if (getHandler() instanceof BHSocket) {
				skip("has");
				if (tokenIs("data")) return new BCHasData((BHSocket)getHandler());
				dontUnderstandToken();
			}

		}

		// A failed value parse means the text is not a condition, so null is returned instead of
		// passing the error on.
		try {
			value=getValue(false);
		} catch (LLError error) {
			return null;
		}

		getNextToken();

		if (tokenIs("is")) {

			// "not x is ..." is rejected; negation must come after "is".
			if (!status) throw new LLError(BLErrors.syntaxError());

			getNextToken();

			if (tokenIs("not")) {
				status=false;
				getNextToken();
			}

			// Negation selects the opposite class rather than wrapping the condition, e.g. "is not
			// positive" builds BCNegative.
			if (tokenIs("positive")) {
				if (status) return new BCPositive(value);
				else return new BCNegative(value);
			}

			if (tokenIs("negative")) {
				if (status) return new BCNegative(value);
				else return new BCPositive(value);
			}

			if (tokenIs("greater")) {
				skip("than");
				otherValue=getValue(false);
				if (status) return new BCGreater(value,otherValue);
				else return new BCNotGreater(value,otherValue);
			}

			if (tokenIs("less")) {
				skip("than");
				otherValue=getValue(false);
				if (status) return new BCLess(value,otherValue);
				else return new BCNotLess(value,otherValue);
			}

			// Any other token after "is" starts a value compared for equality; e.g. "x is 5" gives
			// BCEqual(x,5) and "x is not 5" gives BCNotEqual(x,5).
			otherValue=getValue(false);
			if (otherValue==null) return null;
			if (status) return new BCEqual(value,otherValue);
			else return new BCNotEqual(value,otherValue);

		}

		if (tokenIs("starts")) {
			skip("with");
			return new BCStartsWith(value,getValue());
		}

		if (tokenIs("ends")) {
			skip("with");
			return new BCEndsWith(value,getValue());
		}

		if (tokenIs("contains")) {
			// Here the keyword is consumed with getNextToken rather than skip, before the compared
			// value is read.
			getNextToken();
			return new BCContains(value,getValue());
		}

		// When no operator follows, the token just read is pushed back and the value is compared
		// with zero; e.g. "not count" becomes BCEqual(count,0).
		unGetToken();

		if (status) return new BCNotEqual(value,new LVConstant(0L));
		else return new BCEqual(value,new LVConstant(0L));

	}


}
