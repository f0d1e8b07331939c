/*
 * Compiles 'write <value> to <port>' into a CHWrite handler holding the port and the value to
 * send.
 */
package linguist.comms.keyword;

import linguist.comms.CLErrors;
import linguist.comms.handler.CHPort;
import linguist.comms.handler.CHWrite;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * Write a string to a port.
 */
public class CKWrite extends LKHandler {

	public String getDescription () {
		return LLErrors.noDescription();
	}

	public String getKeyword () {
		return "write";
	}

	public String[] getOtherWords () {
		String[] words = {"to"};
		return words;
	}

	public String getSummary () {
		return "Write text to a port.";
	}

	public LHHandler handleKeyword () throws LLError {
		LVValue value = null;

		getNextToken();
		// If the value fails to parse, the method returns null at once, so no port check or
		// warning follows.
		try {
			value = getValue();
		} catch (LLError e) {
			return null;
		}
		skip("to");
		// The token tested here is the one left current after skipping 'to'. If it is not a port,
		// a port-expected warning is issued and null is returned.
		if (isSymbol() && getHandler() instanceof CHPort) {
			return new CHWrite(line, (CHPort)getHandler(), value);
		}

		warning(this, CLErrors.portExpected(getToken()));
		return null;
	}
}
