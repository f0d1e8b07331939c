/*
 * A statement that adds a separator to its menu when run, then moves on to the next instruction.
 */
package linguist.window.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class WHAddSeparator extends LHHandler {

	private WHMenu menu;

	public WHAddSeparator(int line, WHMenu menu) {
		this.line = line;
		this.menu = menu;
	}

	public int execute() throws LRError {
		menu.addSeparator();
		return pc + 1;
	}

}
