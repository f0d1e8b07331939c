/*
 * Sets a port's baud rate and framing. The speed is evaluated each time the command runs, while
 * the data, stop and parity codes are fixed when the command is built.
 */
package linguist.comms.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Set the speed and framing of a port.
 */
public class CHSet extends LHHandler {
	private CHPort port;
	private LVValue speed;
	private int data, stop, parity;

	public CHSet (int line, CHPort port, LVValue speed, int data, int stop, int parity) {
		this.line = line;
		this.port = port;
		this.speed = speed;
		this.data = data;
		this.stop = stop;
		this.parity = parity;
	}

	public int execute () throws LRError {
		// CHPort raises portNotOpen or cantSetPort here.
		port.setParameters(speed.getIntegerValue(), data, stop, parity);
		return (pc + 1);
	}
}
