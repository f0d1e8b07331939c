/*
 * Sets a mode code on a textbox, or sets the scroll mode on a browser, depending on which one the
 * constructor received.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class GHSetMode extends LHHandler {

	private GHTextbox textbox;
	private GHBrowser browser;
	private int mode;

	public GHSetMode(int line,GHTextbox textbox,int mode){

		this.line = line;
		this.textbox = textbox;
		this.mode = mode;
	}
	
	public GHSetMode(int line,GHBrowser browser,int mode){

		this.line = line;
		this.browser = browser;
		this.mode = mode;
	}

	public int execute()throws LRError{
		
		// The textbox is checked first. If neither was set, the instruction only advances to pc+1.
		if(textbox != null){
		
			textbox.setMode(mode);
			
		}else if(browser != null){
			
			browser.setScrollMode(mode);
		}
		return pc+1;
	}
}
