/*
 * Passes the refresh value object to the stage's setRefresh and continues at pc+1. The value
 * object is fixed when the instruction is built.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GHSetStageRefresh extends LHHandler {

	private GHStage stage;
	private LVValue value;

	
	public GHSetStageRefresh(int line,GHStage stage,LVValue value){

		this.line = line;
		this.stage = stage;
		this.value = value;
	}

	public int execute()throws LRError{
		
		stage.setRefresh(value);
		
		return pc+1;
	}
}
