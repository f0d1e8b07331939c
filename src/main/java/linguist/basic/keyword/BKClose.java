/*
 * Compiles "close NAME" into a BHClose for a file, socket, module or process handler, choosing the
 * matching constructor overload through a cast. Any other symbol warns, and a non-symbol returns
 * null silently.
 */
package linguist.basic.keyword;

import linguist.basic.BLErrors;
import linguist.basic.handler.BHClose;
import linguist.basic.handler.BHFile;
import linguist.basic.handler.BHProcess;
import linguist.basic.handler.BHSocket;
import linguist.handler.LHHandler;
import linguist.handler.LHModule;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * close NAME
 */
public class BKClose extends LKHandler {

	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		if (isSymbol()) {
			LHHandler h = getHandler();
			// The tests run in this order, so a handler that is an instance of more than one of
			// these types takes the first matching overload.
			if (h instanceof BHFile)
				return new BHClose(line, (BHFile) h);
			if (h instanceof BHSocket)
				return new BHClose(line, (BHSocket) h);
			if (h instanceof LHModule)
				return new BHClose(line, (LHModule) h);
			if (h instanceof BHProcess)
				return new BHClose(line, (BHProcess) h);
			warning(this, BLErrors.fileExpected(getToken()));
		}
		return null;
	}

	public String getKeyword() {
		return "close";
	}

	public String[] getOtherWords() {
		return null;
	}

	public String getSummary() {
		return "Close a file.";
	}

	public String getDescription() {
		return LLErrors.noDescription();
	}

}
