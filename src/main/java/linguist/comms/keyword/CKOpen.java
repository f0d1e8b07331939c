/*
 * Compiles 'open <port> <name> [for input|output [and ...]]' into a CHOpen handler. The port
 * symbol is checked first, then the name is read as a value, and then the optional for clause sets
 * the direction flags.
 */
package linguist.comms.keyword;

import linguist.comms.CLErrors;
import linguist.comms.handler.CHOpen;
import linguist.comms.handler.CHPort;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * Open a port.
 */
public class CKOpen extends LKHandler {

	public String getDescription () {
		return LLErrors.noDescription();
	}

	public String getKeyword () {
		return "open";
	}

	public String[] getOtherWords () {
		String[] words = { "for", "input", "output" };
		return words;
	}

	public String getSummary () {
		return "Open a port.";
	}

	public LHHandler handleKeyword () throws LLError {
		LHHandler handler;
		LVValue name;
		boolean input = false, output = false;

		getNextToken();
		if (isSymbol()) {
			handler = getHandler();
			if (handler instanceof CHPort) {
				name = getNextValue();
				getNextToken();
				// Without 'for' the port opens for input only, and the token read after the name
				// is pushed back for the next statement.
				if (tokenIs("for")) {
					// Each pass reads one direction word and then the token after it. An 'and'
					// repeats the loop, and anything else is pushed back at the end. Example: 'for
					// input and output' sets both flags, while 'for output' sets only output.
					do {
						getNextToken();
						if (tokenIs("input")) input = true;
						else if (tokenIs("output")) output = true;
						else dontUnderstandToken();
						getNextToken();
					} while (tokenIs("and"));
					unGetToken();
				} else { input = true; unGetToken(); }
				return new CHOpen(line, (CHPort)handler, name, input, output);
			}

			warning(this, CLErrors.portExpected(getToken()));
		}
		
		return null;
	}
}
