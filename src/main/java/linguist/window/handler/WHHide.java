/*
 * Handler that hides either a component, by making it invisible, or a tooltip, through its hide
 * method, and then continues at pc + 1.
 */
package linguist.window.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class WHHide extends LHHandler {

	private WHComponent component;
	private WHToolTip toolTip;

	//
	// Public Constructor
	//

	public WHHide(int line, WHComponent component) {
		this.line = line;
		this.component = component;
	}

	public WHHide(int line, WHToolTip toolTip) {
		this.line = line;
		this.toolTip = toolTip;
	}

	//
	// Public Methods
	//

	public int execute() throws LRError {
		// If both were set the component wins, but each constructor sets only one of them.
		if (component != null)
			component.setVisible(false);
		else if (toolTip != null)
			toolTip.hide();
		return pc + 1;
	}

}
