/*
 * Runtime command that creates a browser for the current element of a GHBrowser. It places the
 * browser in a container at the given size and position, then continues with the next command.
 */
package linguist.graphics.handler;

import linguist.graphics.value.GVPosition;
import linguist.graphics.value.GVSize;
import linguist.handler.LHContainer;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * A <code>GHCreateBrowser</code> handler creates one browser.
 */

public class GHCreateBrowser extends LHHandler {

	private GHBrowser browser;
	private LHContainer container;
	private GVSize size;
	private GVPosition position;
	
	public GHCreateBrowser (int line, GHBrowser browser, LHContainer container, GVSize size, GVPosition position) {
		this.line = line;
		this.browser = browser;
		this.container = container;
		this.size = size;
		this.position = position;
	}

	public int execute() throws LRError {
		// create reads the container's insets, so the position is measured from the container's
		// inner edge.
		browser.create(container,size,position);
		return pc + 1;
	}
}
