package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * <code>GHMoveRight</code> moves a handler of unknown type,
 * which can be a stage or an actor, right by a number of pixels
 * and leaves it there.
 */

public class GHMoveRight extends LHHandler {

	private LHVariableHandler handler;
	private LVValue distance;
	
	public GHMoveRight(int line, LHVariableHandler handler, LVValue distance) {
		this.line = line;
		this.handler = handler;
		this.distance = distance;
	}

	/**
	 * Only actors and stages can be moved right; any other handler type is skipped without an
	 * error.
	 */
	public int execute() throws LRError {
		if (handler instanceof GHActor) {
			((GHActor) handler).moveRight(distance);
		} else if (handler instanceof GHStage) {
			((GHStage) handler).moveRight(distance);
		}
		return pc + 1;
	}
}
