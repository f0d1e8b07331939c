/*
 * Passes the distance value object to the browser's scrollRight and continues at pc+1. The same
 * value object is used on every run.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GHScrollRight extends LHHandler {

	private GHBrowser browser;
	private LVValue distance;
	
public GHScrollRight(int line,GHBrowser browser,LVValue distance){

		this.line = line;
		this.browser = browser;
		this.distance = distance;
	}

	public int execute()throws LRError{
		
		browser.scrollRight(distance);
		
		return pc+1;
	}
}
