/*
 * Gives the browser pc+1 as the start of its new-location handler and resumes at next, so the
 * handler code is not run now.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class GHOnNewLocation extends LHHandler {

	private GHBrowser browser;
	private int next;
	
	public GHOnNewLocation(int line,GHBrowser browser,int next){

		this.line = line;
		this.browser = browser;
		this.next = next;
	}

	public int execute()throws LRError{

		browser.onNewLocation(program,pc+1);

		return next;
	}
}
