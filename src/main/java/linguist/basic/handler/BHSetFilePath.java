/*
 * Sets the directory of the background registered as basic to the path's text, then continues.
 */
package linguist.basic.handler;

import linguist.basic.runtime.BRBackground;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHSetFilePath extends LHHandler {
	private LVValue path;
	
	public BHSetFilePath(int line,LVValue path) {
		this.line=line;
		this.path=path;
	}
	
	public int execute() throws LRError {
		// The cast assumes that background is a BRBackground.
		BRBackground background = (BRBackground)getBackground("basic");
		background.setDirectory(path.getStringValue());
		return pc+1;
	}

}
