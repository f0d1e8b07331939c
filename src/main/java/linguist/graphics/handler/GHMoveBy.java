package linguist.graphics.handler;

import linguist.graphics.value.GVSize;
import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;

/**
 * <code>GHMoveBy</code> moves a handler of unknown type,
 * which can be a stage or an actor, by a distance and leaves
 * it there.
 */

public class GHMoveBy extends LHHandler {

	private LHVariableHandler handler;
	private GVSize size;
	
	public GHMoveBy(int line, LHVariableHandler handler, GVSize size) {
		this.line = line;
		this.handler = handler;
		this.size = size;
	}

	/**
	 * Only actors and stages can be moved; any other handler type is skipped without an error.
	 */
	public int execute() throws LRError {
		if (handler instanceof GHActor) {
			((GHActor) handler).moveBy(size);
		} else if (handler instanceof GHStage) {
			((GHStage) handler).moveBy(size);
		}
		return pc + 1;
	}
}
