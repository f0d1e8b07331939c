/*
 * Asks the stage to redraw with the refresh flag fixed at construction, then moves to the
 * following instruction.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class GHRedraw extends LHHandler {

	private GHStage stage;
	private boolean refresh;
	
	public GHRedraw(int line,GHStage stage,boolean refresh){

		this.line = line;
		this.stage = stage;
		this.refresh = refresh;
	}

	public int execute()throws LRError{
		
		stage.redraw(refresh);
		
		return pc+1;
	}
}
