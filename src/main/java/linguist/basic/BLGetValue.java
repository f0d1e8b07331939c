package linguist.basic;

import linguist.basic.handler.BHBuffer;
import linguist.basic.handler.BHNumber;
import linguist.basic.handler.BHSocket;
import linguist.basic.handler.BHString;
import linguist.basic.handler.BHVariable;
import linguist.basic.value.BVAscii;
import linguist.basic.value.BVChars;
import linguist.basic.value.BVDate;
import linguist.basic.value.BVDirectory;
import linguist.basic.value.BVElementsIn;
import linguist.basic.value.BVEventName;
import linguist.basic.value.BVFilePath;
import linguist.basic.value.BVFreeMemory;
import linguist.basic.value.BVHalf;
import linguist.basic.value.BVIndexOf;
import linguist.basic.value.BVLeft;
import linguist.basic.value.BVLengthOf;
import linguist.basic.value.BVLine;
import linguist.basic.value.BVLinesIn;
import linguist.basic.value.BVMessage;
import linguist.basic.value.BVParam;
import linguist.basic.value.BVParent;
import linguist.basic.value.BVRandom;
import linguist.basic.value.BVRight;
import linguist.basic.value.BVSender;
import linguist.basic.value.BVSocket;
import linguist.basic.value.BVSquare;
import linguist.basic.value.BVStringConstant;
import linguist.basic.value.BVSystemName;
import linguist.basic.value.BVTime;
import linguist.basic.value.BVTotalMemory;
import linguist.basic.value.BVValueHolder;
import linguist.basic.value.BVWord;
import linguist.basic.value.BVWordsIn;
import linguist.handler.LHConstant;
import linguist.handler.LHHandler;
import linguist.handler.LHValueHolder;
import linguist.handler.LHVariableHandler;
import linguist.main.LLCompiler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.main.LLGetValue;
import linguist.value.LVConstant;
import linguist.value.LVValue;

/**
 * Reads a basic value phrase, such as "the length of X" or "word 2 of X", starting at the current
 * token. A leading "the" is optional. A null return means no phrase here matched.
 */
public class BLGetValue extends LLGetValue {

	public LVValue getValue(LLCompiler c) throws LLError {
		compiler = c;
		// Callers read numeric afterwards: it stays true for numbers and is cleared for text.
		numeric = true;

		if (tokenIs("the")) getNextToken();
		else if (isSymbol()) {
			LHHandler h = getHandler();
			if (h instanceof LHValueHolder) {
				numeric = ((LHValueHolder)h).isNumeric();
				return new BVValueHolder((LHValueHolder)h);
			}
			if (h instanceof BHNumber) return new LVConstant(((BHNumber)h).getNumber());
			// A string constant holds its text only from pass 2, so it is read at run time.
			if (h instanceof BHString) {
				numeric = false;
				return new BVStringConstant((LHConstant)h);
			}
			return null;
		}

		if (tokenIs("value")) {
			skip("of");
			if (isSymbol() && getHandler() instanceof LHValueHolder) {
				numeric = ((LHValueHolder)getHandler()).isNumeric();
				return new BVValueHolder((LHValueHolder)getHandler());
			}
			warning(this, LLErrors.variableExpected(getToken()));
			return null;
		}
		if (tokenIs("ascii")) {
			skip("of");
			LVValue v = getValue();
			// A number gives a character and a string gives a number.
			numeric = !v.isNumeric();
			return new BVAscii(v);
		}
		if (tokenIs("half")) {
			skip("of");
			return new BVHalf(getValue());
		}
		if (tokenIs("square")) {
			skip("of");
			return new BVSquare(getValue());
		}
		if (tokenIs("random")) {
			skip("of");
			return new BVRandom(getValue());
		}
		if (tokenIs("length")) {
			skip("of");
			return new BVLengthOf(getValue());
		}
		if (tokenIs("date")) {
			skip("of");
			numeric = false;
			return new BVDate(getValue());
		}
		// "the left of" and "the right of" are also graphics phrases for an actor or a stage, so
		// a symbol that is not basic's, or a count not followed by "of", is left to them.
		if (tokenIs("left") || tokenIs("right")) {
			boolean left = tokenIs("left");
			skip("of");
			if (notBasic()) return null;
			LVValue n = getValue();
			getNextToken();
			if (!tokenIs("of")) return null;
			getNextToken();
			numeric = false;
			if (left) return new BVLeft(getValue(), n);
			return new BVRight(getValue(), n);
		}
		if (tokenIs("chars")) {
			LVValue start = getNextValue();
			skip("to");
			LVValue end = getValue();
			skip("of");
			numeric = false;
			return new BVChars(getValue(), start, end);
		}
		if (tokenIs("word") || tokenIs("line")) {
			boolean word = tokenIs("word");
			LVValue n = getNextValue();
			skip("of");
			numeric = false;
			if (word) return new BVWord(getValue(), n);
			return new BVLine(getValue(), n);
		}
		if (tokenIs("words")) {
			skip("in");
			return new BVWordsIn(getValue());
		}
		// "the lines in" is also a graphics phrase for a textbox.
		if (tokenIs("lines")) {
			skip("in");
			if (notBasic()) return null;
			return new BVLinesIn(getValue());
		}
		if (tokenIs("elements") || tokenIs("index")) {
			boolean elements = tokenIs("elements");
			if (elements) skip("in");
			else skip("of");
			if (isSymbol() && getHandler() instanceof LHVariableHandler) {
				if (elements) return new BVElementsIn((LHVariableHandler)getHandler());
				return new BVIndexOf((LHVariableHandler)getHandler());
			}
			warning(this, LLErrors.variableExpected(getToken()));
			return null;
		}
		if (tokenIs("input")) {
			skip("from");
			if (isSymbol() && getHandler() instanceof BHSocket) {
				numeric = false;
				return new BVSocket((BHSocket)getHandler());
			}
			warning(this, BLErrors.socketExpected(getToken()));
			return null;
		}
		if (tokenIs("time")) return new BVTime();
		if (tokenIs("free") || tokenIs("total")) {
			boolean free = tokenIs("free");
			getNextToken();
			if (!tokenIs("memory")) return null;
			if (free) return new BVFreeMemory();
			return new BVTotalMemory();
		}

		numeric = false;
		if (tokenIs("directory")) return new BVDirectory();
		if (tokenIs("message")) return new BVMessage(getProgram());
		if (tokenIs("sender")) return new BVSender(getProgram());
		if (tokenIs("param")) return new BVParam(getProgram());
		if (tokenIs("parent")) return new BVParent(getProgram());
		if (tokenIs("event's")) {
			getNextToken();
			if (tokenIs("name")) return new BVEventName(getProgram());
			return null;
		}
		if (tokenIs("system") || tokenIs("file")) {
			boolean system = tokenIs("system");
			getNextToken();
			if (system && tokenIs("name")) return new BVSystemName();
			if (!system && tokenIs("path")) return new BVFilePath(getProgram());
		}
		return null;
	}

	/**
	 * True when the current token names a symbol other than a basic variable, buffer or constant.
	 */
	private boolean notBasic() throws LLError {
		if (!isSymbol()) return false;
		LHHandler h = getHandler();
		return !(h instanceof BHVariable || h instanceof BHBuffer || h instanceof LHConstant);
	}
}
