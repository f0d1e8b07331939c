/*
 * Runs a set-title statement: it keeps the target component and the title value, and on execution
 * passes the title to that component.
 */
package linguist.window.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class WHSetTitle
	extends LHHandler{
	private WHComponent component;
	private LVValue title;

	public WHSetTitle(int l, WHComponent component, LVValue title){
		line = l;
		this.component = component;
		this.title = title;
	}

	public int execute() throws LRError{
		component.setTitle(title);
		return pc+1;
	}
}
