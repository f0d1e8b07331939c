package linguist.window.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class WHShow
	extends LHHandler{
	private WHComponent component;
	private WHToolTip toolTip;

	/**
	 * Handler to show a component
	 * @param component The component to be shown
	 */
	public WHShow(int l, WHComponent component){
		line = l;
		this.component = component;
	}

	/**
	 * Handler to make a tooltip appear
	 * @param toolTip The tooltip to be shown
	 */
	public WHShow(int l, WHToolTip toolTip){
		line = l;
		this.toolTip = toolTip;
	}

	/**
	 * - interface to LHHandler -
	 * control passes to the handler
	 * @return The new program counter = pc + 1
	 */
	public int execute() throws LRError{
		// Each constructor sets only one target. If that target is null, nothing is shown, but
		// control still moves on.
		if(component != null)
			component.setVisible(true);
		else if(toolTip != null)
			toolTip.show();
		return pc+1;
	}
}
