/*
 * Runtime command that calls findEvent on an actor and then continues at the next command.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * <code>GHFindEvent</code> searches an event in one actor.
 */

public class GHFindEvent extends LHHandler {

	private GHActor actor;
	
	public GHFindEvent(int line, GHActor actor) {
		this.line = line;
		this.actor = actor;
	}

	public int execute() throws LRError {
		actor.findEvent();
		return pc + 1;
	}
}
