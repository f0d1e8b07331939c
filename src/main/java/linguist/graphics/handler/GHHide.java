package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;

/**
 * <code>GHHide</code> hides a handler of unknown type, which
 * can be a browser, a stage or an actor.
 */

public class GHHide extends LHHandler {

	private LHVariableHandler handler;
	
	public GHHide(int line, LHVariableHandler handler) {
		this.line = line;
		this.handler = handler;
	}

	/**
	 * Only browsers, stages and actors can be hidden; any other handler type is skipped without an
	 * error.
	 */
	public int execute() throws LRError {
		if (handler instanceof GHBrowser) {
			((GHBrowser) handler).setVisible(false);
		} else if (handler instanceof GHStage) {
			((GHStage) handler).setVisible(false);
		} else if (handler instanceof GHActor) {
			((GHActor) handler).setVisible(false);
		}
		return pc + 1;
	}
}
