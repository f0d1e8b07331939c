/*
 * Runs an update statement by validating the underlying AWT container so its children are laid out
 * again, then returns pc+1.
 */
package linguist.window.handler;

import linguist.handler.LHContainer;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class WHUpdate
	extends LHHandler{
	private LHContainer container;

	public WHUpdate(int l, LHContainer container){
		line = l;
		this.container = container;
	}

	public int execute() throws LRError{
		container.getContainer().validate();
		return pc+1;
	}
}
