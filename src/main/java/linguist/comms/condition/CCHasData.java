/*
 * Runtime condition that reports whether a port has data waiting; with a null port it tests false
 * instead of calling through.
 */
package linguist.comms.condition;

import linguist.comms.handler.CHPort;
import linguist.condition.LCCondition;
import linguist.runtime.LRError;

/**
 * Test if a port has data available.
 */
public class CCHasData extends LCCondition {
	private CHPort port;

	public CCHasData (CHPort port) {
		this.port = port;
	}

	public boolean test () throws LRError {
		if (port != null) return (port.hasData());
		return false;
	}
}
