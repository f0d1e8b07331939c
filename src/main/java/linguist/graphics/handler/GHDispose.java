/*
 * Runtime command that disposes the current element of an actor handler and continues with the
 * next command.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * <code>GHDispose</code> disposes one actor.
 */

public class GHDispose extends LHHandler {

	private GHActor actor;
	
	public GHDispose(int line, GHActor actor) {
		this.line = line;
		this.actor = actor;
	}

	public int execute() throws LRError {
		actor.dispose();
		return pc + 1;
	}
}
