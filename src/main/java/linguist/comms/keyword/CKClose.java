/*
 * Compiles the close keyword: it reads the next token and, if that token names a port variable,
 * returns a CHClose handler for that port and source line.
 */
package linguist.comms.keyword;

import linguist.comms.CLErrors;
import linguist.comms.handler.CHClose;
import linguist.comms.handler.CHPort;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * Close a port handler.
 */
public class CKClose extends LKHandler {

	public String getDescription () {
		return LLErrors.noDescription();
	}

	public String getKeyword () {
		return "close";
	}

	public String[] getOtherWords () {
		return null;
	}

	public String getSummary () {
		return "Close a file.";
	}

	public LHHandler handleKeyword () throws LLError {
		LHHandler handler;

		getNextToken();
		if (isSymbol()) {
			handler = getHandler();
			if (handler instanceof CHPort) {
				return new CHClose(line, (CHPort)handler);
			}

			warning(this, CLErrors.portExpected(getToken()));
		}

		return null;
	}
}
