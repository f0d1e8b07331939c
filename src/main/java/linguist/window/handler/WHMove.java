/*
 * Handler that moves a window to a new left and top, a tooltip to a position pair, or a list item
 * one place up or down, and then continues at pc + 1. Each constructor sets only its own target,
 * and execute acts on the first non-null one in that order.
 */
package linguist.window.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVPair;
import linguist.value.LVValue;

public class WHMove extends LHHandler {

	private WHWindow window;
	private WHToolTip toolTip;
	private WHList list;
	private LVValue left;
	private LVValue top;
	private LVValue item;
	private LVPair position;
	private boolean direction;

	//
	// Public Constructor
	//

	public WHMove(int line, WHWindow window,
												LVValue left, LVValue top) {
		this.line = line;
		this.window = window;
		this.left = left;
		this.top = top;
	}

	public WHMove(int line, WHToolTip toolTip, LVPair position) {
		this.line = line;
		this.toolTip = toolTip;
		this.position = position;
	}

	public WHMove(int line, WHList list, LVValue item, boolean direction) {
		this.line = line;
		this.list = list;
		this.item = item;
		this.direction = direction;
	}

	//
	// Public Methods
	//

	public int execute() throws LRError {
		if (window != null)
			window.moveTo(left, top);
		else if (toolTip != null)
			toolTip.moveTo(position);
		else if (list != null)
			list.move(item, direction);
		return pc + 1;
	}

}
