package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * <code>GHMoveDown</code> moves a handler of unknown type,
 * which can be a stage or an actor, down by a number of pixels
 * and leaves it there.
 */

public class GHMoveDown extends LHHandler {

	private LHVariableHandler handler;
	private LVValue distance;
	
	public GHMoveDown(int line, LHVariableHandler handler, LVValue distance) {
		this.line = line;
		this.handler = handler;
		this.distance = distance;
	}

	/**
	 * Only actors and stages can be moved down; any other handler type is skipped without an
	 * error.
	 */
	public int execute() throws LRError {
		if (handler instanceof GHActor) {
			((GHActor) handler).moveDown(distance);
		} else if (handler instanceof GHStage) {
			((GHStage) handler).moveDown(distance);
		}
		return pc + 1;
	}
}
