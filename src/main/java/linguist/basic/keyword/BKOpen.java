package linguist.basic.keyword;

import linguist.basic.BLErrors;
import linguist.basic.handler.BHFile;
import linguist.basic.handler.BHOpen;
import linguist.basic.handler.BHSocket;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVConstant;
import linguist.value.LVValue;

/**
 * Open keyword.
 */
public class BKOpen extends LKHandler {
	/**
	 * Implement Open keyword.
	 * Syntax:
	 * open file filename
	 * open file using dialog prompt (at x y)
	 * open socket port integer
	 */
	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		if (isSymbol()) {
			LHHandler handler = getHandler();
			if (handler instanceof BHFile) {
				getNextToken();
				if (tokenIs("using")) {
					getNextToken();
					if (tokenIs("dialog")) {
						getNextToken();
						LVValue promptValue = getValue();

						// The dialog position defaults to 100, 100 when no "at" clause follows the
						// prompt.
						LVValue xValue = new LVConstant(100L), yValue = new LVConstant(100L);
						getNextToken();
						if (tokenIs("at")) {
							getNextToken();
							xValue = getValue();
							getNextToken();
							yValue = getValue();
						}
						else {
							// There is no "at" clause, so the token is pushed back for the next
							// statement.
							unGetToken();
						}

						return new BHOpen(line, (BHFile) handler,
							promptValue, xValue, yValue);
					}
					dontUnderstandToken();
				}
				// Plain form: the token read after the file name is parsed as the filename value.
				return new BHOpen(line, (BHFile) handler, getValue());
			}
			else if (handler instanceof BHSocket) {
				// Sockets need the word "port" before the port value.
				skip("port");
				LVValue portValue = getValue();
				return new BHOpen(line, (BHSocket) handler, portValue);
			}
			// Symbols that are neither files nor sockets are warned about, and null is returned.
			warning(this, BLErrors.fileExpected(getToken()));
		}
		return null;
	}

	/**
	 * Get the keyword associated with this NonRunTimeHandler.
	 * @return keyword
	 */
	public String getKeyword() {
		return "open";
	}

	/**
	 * Other keywords for this keyword.
	 * @return other words.
	 */
	public String[] getOtherWords() {
		return new String[]{ "using", "dialog", "at" };
	}

	/** 
	 * Get a summary of this keyword.
	 * @return summary
	 */
	public String getSummary() {
		return "Open a file for reading.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}

}
