/*
 * Sends a value's text to a serial port, then goes on to the next command.
 */
package linguist.comms.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Write text to a port.
 */
public class CHWrite extends LHHandler {
	private CHPort port;
	private LVValue value;

	public CHWrite (int line, CHPort port, LVValue value) {
		this.line = line;
		this.port = port;
		this.value = value;
	}

	public int execute () throws LRError {
		// This fails when the port is not open or takes fewer bytes than the text has.
		port.write(value.getStringValue());
		return (pc + 1);
	}
}
