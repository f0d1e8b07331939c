/*
 * Handler that calls findEvent on its component and then continues with the next handler at pc +
 * 1.
 */
package linguist.window.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class WHFindEvent extends LHHandler {

	private WHComponent component;

	//
	// Public Constructor
	//

	public WHFindEvent(int line, WHComponent component) {
		this.line = line;
		this.component = component;
	}

	//
	// Public Methods
	//

	public int execute() throws LRError {
		component.findEvent();
		return pc + 1;
	}

}
