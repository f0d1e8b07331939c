/*
 * Compiles "create" for three kinds of named handler. A file is created either from a value or,
 * with "using dialog", from a message and an optional "at x y" position. A process is created from
 * the value that follows. A dispatcher gets its case blocks compiled inline, with a table from
 * each case name to the start of its block.
 */
package linguist.basic.keyword;

import java.util.Hashtable;

import linguist.basic.BLErrors;
import linguist.basic.handler.BHCreate;
import linguist.basic.handler.BHDispatcher;
import linguist.basic.handler.BHFile;
import linguist.basic.handler.BHGoto;
import linguist.basic.handler.BHProcess;
import linguist.handler.LHHandler;
import linguist.handler.LHNoop;
import linguist.handler.LHStop;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVConstant;
import linguist.value.LVValue;

/**
 * create file [using dialog message at x y]
 * 
 * create process command
 * 
 * create dispatcher case "name" X ... default Y
 */
public class BKCreate extends LKHandler {
	public LHHandler handleKeyword() throws LLError {

		getNextToken();
		if (isSymbol()) {
			LHHandler h = getHandler();
			if (h instanceof BHFile) {
				getNextToken();
				if (tokenIs("using")) {
					getNextToken();
					if (tokenIs("dialog")) {
						getNextToken();
						LVValue name = getValue(); /* message */
						// Without "at", the dialog position defaults to 100, 100.
						LVValue x = new LVConstant(100L);
						LVValue y = new LVConstant(100L);
						getNextToken();
						if (tokenIs("at")) {
							getNextToken();
							x = getValue(); /* x */
							getNextToken();
							y = getValue(); /* y */
						} else
							unGetToken();
						return new BHCreate(line, (BHFile) h, name, x, y);
					}
					dontUnderstandToken();
				}
				// When the word after the file is not "using", that same token is read as the
				// file's value.
				return new BHCreate(line, (BHFile) h, getValue());
			}
			if (h instanceof BHProcess)
				return new BHCreate(line, (BHProcess) h, getNextValue());
			if (h instanceof BHDispatcher) {
				// Maps each case string, plus the key "default", to the command index where its
				// block starts.
				Hashtable h2 = new Hashtable();
				int x1 = getPC();
				// Reserves slot x1 for a jump that is filled in once the end of all case blocks is
				// known.
				addCommand(new LHNoop(0));
				for (;;) {
					getNextToken();
					if (tokenIs("case")) {
						getNextToken();
						// The case block starts at the current PC; each block is one compiled
						// keyword followed by a stop so it does not run into the next block.
						h2.put(getString(), new Integer(getPC()));
						doKeyword();
						addCommand(new LHStop(line));
						continue;
					}
					if (tokenIs("default")) {
						h2.put("default", new Integer(getPC()));
						doKeyword();
						addCommand(new LHStop(line));
						continue;
					}
					break;
				}
				// The token that ended the case list is put back for the next statement.
				unGetToken();
				// jump over the case blocks at run time
				BHGoto gd = new BHGoto(line, getPC(), false);
				// For example, with x1 = 10, a case "a" at 11 with its stop at 12 and a default at
				// 13 with its stop at 14, slot 10 becomes a jump to 15 and the table holds a = 11
				// and default = 13.
				setCommandAt(gd, x1);
				return new BHCreate(line, (BHDispatcher) h, h2);
			}
			warning(this, BLErrors.fileExpected(getToken()));
		}
		return null;
	}

	public String getKeyword() {
		return "create";
	}

	public String[] getOtherWords() {
		String w[] = { "using", "dialog", "at", "case", "default" };
		return w;
	}

	public String getSummary() {
		return "Create a file for writing.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
