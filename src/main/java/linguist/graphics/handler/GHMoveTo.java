package linguist.graphics.handler;

import linguist.graphics.value.GVPosition;
import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;

/**
 * <code>GHMoveTo</code> moves a handler of unknown type,
 * which can be a stage or an actor, to a position and leaves
 * it there.
 */

public class GHMoveTo extends LHHandler {

	private LHVariableHandler handler;
	private GVPosition position;
	
	public GHMoveTo(int line, LHVariableHandler handler, GVPosition position) {
		this.line = line;
		this.handler = handler;
		this.position = position;
	}

	/**
	 * Only actors and stages can be moved to a position; any other handler type is skipped without
	 * an error.
	 */
	public int execute() throws LRError {
		if (handler instanceof GHActor) {
			((GHActor) handler).moveTo(position);
		} else if (handler instanceof GHStage) {
			((GHStage) handler).moveTo(position);
		}
		return pc + 1;
	}
}
