package linguist.comms.keyword;

import linguist.comms.handler.CHOn;
import linguist.comms.handler.CHPort;
import linguist.handler.LHFlag;
import linguist.handler.LHHandler;
import linguist.handler.LHNoop;
import linguist.handler.LHStop;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * Handle the on keyword for comms events.
 */
public class CKOn extends LKHandler {

	public String getDescription () {
		return LLErrors.noDescription();
	}

	public String getKeyword () {
		return "on";
	}

	public String[] getOtherWords () {
		return null;
	}

	public String getSummary () {
		return "Handle a port event.";
	}

	public LHHandler handleKeyword () throws LLError {
		CHPort port;
		int here;

		getNextToken();
		if (isSymbol() && getHandler() instanceof CHPort) {
			port = (CHPort)getHandler();
			// Keeps the reserved slot's index so the noop can be replaced once the body's extent
			// is known.
			here = getPC();
			// Reserve a slot for the event handler, filled in once the body is compiled
			addCommand(new LHNoop(0));
			doKeyword();
			// The stop ends the handler body.
			addCommand(new LHStop(line));
			// CHOn is given the position just past the body's stop.
			setCommandAt(new CHOn(line, port, getPC()), here);
			// The commands are already placed, so only a flag is returned.
			return new LHFlag();
		}

		// A non-port symbol or a non-symbol returns null here, with no warning.
		return null;
	}
}
