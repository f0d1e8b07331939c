/*
 * Runtime command that enables event handling on a stage, then continues at the next command.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * <code>GHEnableEvents</code> enables the events in one stage.
 */

public class GHEnableEvents extends LHHandler {

	private GHStage stage;
	
	public GHEnableEvents(int line, GHStage stage) {
		this.line = line;
		this.stage = stage;
	}

	public int execute() throws LRError {
		stage.enableEvents();
		return pc + 1;
	}
}
