package linguist.basic.keyword;

import linguist.basic.handler.BHOn;
import linguist.basic.handler.BHSocket;
import linguist.handler.LHFlag;
import linguist.handler.LHHandler;
import linguist.handler.LHModule;
import linguist.handler.LHNoop;
import linguist.handler.LHStop;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * On keyword.
 */
public class BKOn extends LKHandler {
	/**
	 * Implement On keyword.
	 * Syntax:
	 * on message ...
	 * on exit module ...
	 * on event ...
	 * on socket ...
	 */
	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		if (tokenIs("message")) {
			// Reserve a slot for BHOn and fill it after the body. By then getPC() points past the
			// body and its closing stop.
			int index = getPC();
			addCommand(new LHNoop(0));
			doKeyword();
			// The stop ends the handler block so execution does not run on into the code that
			// follows.
			addCommand(new LHStop(line));
			setCommandAt(new BHOn(line, true, getPC()), index);
			return new LHFlag();
		}
		else if (tokenIs("exit")) {
			getNextToken();
			if (isSymbol()) {
				if (getHandler() instanceof LHModule) {
					LHModule module = (LHModule) getHandler();
					int index = getPC();
					addCommand(new LHNoop(0));
					doKeyword();
					addCommand(new LHStop(line));
					setCommandAt(new BHOn(line, module, getPC()), index);
					return new LHFlag();
				}
				// A symbol that is not a module draws this warning and then the one below.
				warning(this, LLErrors.inappropriateType(getToken()));
			}
			warning(this, LLErrors.dontUnderstand(getToken()));
		}
		else if (tokenIs("event")) {
			int index = getPC();
			addCommand(new LHNoop(0));
			doKeyword();
			addCommand(new LHStop(line));
			setCommandAt(new BHOn(line, getPC()), index);
			return new LHFlag();
		}
		else if (isSymbol()) {
			if (getHandler() instanceof BHSocket) {
				BHSocket socket = (BHSocket) getHandler();
				int index = getPC();
				addCommand(new LHNoop(0));
				doKeyword();
				addCommand(new LHStop(line));
				setCommandAt(new BHOn(line, socket, getPC()), index);
				return new LHFlag();
			}
		}
		// Any other form yields null.
		return null;
	}

	/**
	 * Get the keyword associated with this NonRunTimeHandler.
	 * @return keyword
	 */
	public String getKeyword() {
		return "on";
	}

	/**
	 * Other keywords for this keyword.
	 * @return other words.
	 */
	public String[] getOtherWords() {
		return new String[]{ "exit", "from", "message", "event" };
	}

	/** 
	 * Get a summary of this keyword.
	 * @return summary
	 */
	public String getSummary() {
		return "Handle an event of some kind.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}

}
