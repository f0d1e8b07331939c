/*
 * Runtime step that closes a port, skipping the call when no port was given, and then continues at
 * the next command.
 */
package linguist.comms.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/* Close an open port. */
public class CHClose extends LHHandler {
  private CHPort port;

  public CHClose (int line, CHPort port) {
    this.line = line; 
    this.port = port;
  }
	
  public int execute () throws LRError {
		if (port != null) port.close();
		return (pc + 1);
  }
}
