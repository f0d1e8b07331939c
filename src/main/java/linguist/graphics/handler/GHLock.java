package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * <code>GHLock</code> causes a call to <code>GHActor.lock</code>
 * on one actor.
 */

public class GHLock extends LHHandler {

	private GHActor actor;
	
	public GHLock(int line, GHActor actor) {
		this.line = line;
		this.actor = actor;
	}

	/**
	 * Calls lock on the current actor element and continues.
	 */
	public int execute() throws LRError {
		actor.lock();
		return pc + 1;
	}
}
