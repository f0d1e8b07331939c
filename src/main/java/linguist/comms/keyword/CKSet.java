/*
 * Compiles 'set <port> to <speed> <data bits> <stop bits> <parity>' into a CHSet handler carrying
 * the speed value and three integer codes.
 */
package linguist.comms.keyword;

import linguist.comms.handler.CHPort;
import linguist.comms.handler.CHSet;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * Set something about a port variable.
 */
public class CKSet extends LKHandler {

	public String getDescription () {
		return LLErrors.noDescription();
	}

	public String getKeyword () {
		return "set";
	}

	public String[] getOtherWords () {
		String[] words = { "to", "parent", "file", "path" };
		return words;
	}

	public String getSummary () {
		return "Set something (various types).";
	}

	public LHHandler handleKeyword () throws LLError {
		LHHandler handler;
		int data, stop, parity;

		getNextToken();
		if (isSymbol()) {
			handler = getHandler();
			if (handler instanceof CHPort) {
				getNextToken();
				if (tokenIs("to")) {
					LVValue speed = getNextValue();
					getNextToken();
					// Only the literal tokens 5 to 8 are accepted as data bits. Any other token
					// throws a compile error rather than giving a warning.
					if (tokenIs("5")) data = 5;
					else if (tokenIs("6")) data = 6;
					else if (tokenIs("7")) data = 7;
					else if (tokenIs("8")) data = 8;
					else throw new LLError(LLErrors.unsupportedPortConfig());
					getNextToken();
					// Stop bit codes: 1 = one, 3 = one and a half, 2 = two
					if (tokenIs("1")) stop = 1;
					else if (tokenIs("1.5")) stop = 3;
					else if (tokenIs("2")) stop = 2;
					else throw new LLError(LLErrors.unsupportedPortConfig());
					getNextToken();
					// Parity codes: 0 = none, 1 = odd, 2 = even, 3 = mark, 4 = space
					switch (getToken().charAt(0)) {
						case 'e': parity = 2; break;
						case 'm': parity = 3; break;
						case 'n': parity = 0; break;
						case 'o': parity = 1; break;
						case 's': parity = 4; break;
						default: throw new LLError(LLErrors.unsupportedPortConfig());
					}

					return new CHSet(line, (CHPort)handler, speed, data, stop, parity);
				} else throw new LLError(LLErrors.setPortWhat());
			}
		}

		// Reached when the token is not a symbol or the symbol is not a port; both cases get a
		// variable-expected warning and a null result.
		warning(this, LLErrors.variableExpected(getToken()));
		return null;	
	}
}
