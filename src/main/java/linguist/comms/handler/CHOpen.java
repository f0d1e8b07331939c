/*
 * Runtime step that opens a port using the name value and the direction flags fixed at compile
 * time, then continues at the next command.
 */
package linguist.comms.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Open a port.
 */
public class CHOpen extends LHHandler {
	private CHPort port;
	private LVValue name;
	/**
	 * CKOpen passes input true and output false when the statement has no 'for' clause.
	 */
	boolean input, output;

	public CHOpen (int line, CHPort port, LVValue name, boolean input, boolean output) {
		this.line = line;
		this.port = port;
		this.name = name;
		this.input = input;
		this.output = output;
	}

	public int execute () throws LRError {
		if (port != null) port.open(name, input, output);
		return (pc + 1);
	}
}
