package linguist.window.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Empties a list; any other component gets the background colour r, g, b.
 */
public class WHClear extends LHHandler {

	private WHComponent component;
	private LVValue r;
	private LVValue g;
	private LVValue b;

	public WHClear(int line, WHComponent component, LVValue r, LVValue g, LVValue b) {
		this.line = line;
		this.component = component;
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public int execute() throws LRError {
		if (component instanceof WHList)
			((WHList)component).clear();
		else
			component.clear(r, g, b);
		return pc + 1;
	}

}
