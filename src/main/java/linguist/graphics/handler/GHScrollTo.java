/*
 * Hands the position fixed at construction to the browser's scrollTo, then continues at pc+1. The
 * same position object is reused on every run.
 */
package linguist.graphics.handler;

import linguist.graphics.value.GVPosition;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class GHScrollTo extends LHHandler {

	private GHBrowser browser;
	private GVPosition position;
	
public GHScrollTo(int line,GHBrowser browser,GVPosition position){

		this.line = line;
		this.browser = browser;
		this.position = position;
	}

	public int execute()throws LRError{
		
		browser.scrollTo(position);
		
		return pc+1;
	}
}
