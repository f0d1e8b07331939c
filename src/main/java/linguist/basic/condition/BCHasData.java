package linguist.basic.condition;

import linguist.basic.handler.BHSocket;
import linguist.condition.LCCondition;
import linguist.runtime.LRError;

/**
 * Tests whether a socket has a datagram waiting; a socket that is not open raises an error.
 */
public class BCHasData extends LCCondition {
	private BHSocket socket;

	public BCHasData(BHSocket socket) {
		this.socket = socket;
	}

	public boolean test() throws LRError {
		return socket.hasData();
	}
}
