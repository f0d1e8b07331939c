package linguist.comms;

import linguist.comms.condition.CCHasData;
import linguist.comms.handler.CHPort;
import linguist.condition.LCCondition;
import linguist.main.LLCompiler;
import linguist.main.LLError;
import linguist.main.LLGetCondition;

/**
 * getCondition() for comms conditions: "<port> has data".
 */
public class CLGetCondition extends LLGetCondition {

	/**
	 * Anything that does not start with a port returns null, so another package can try.
	 */
	public LCCondition getCondition (LLCompiler compiler) throws LLError {
		this.compiler = compiler;

		getNextToken();
		if (isSymbol() && getHandler() instanceof CHPort) {
			CHPort port = (CHPort)getHandler();
			skip("has");
			if (tokenIs("data")) return new CCHasData(port);
			dontUnderstandToken();
		}

		return null;
	}
}
