package linguist.graphics.handler;

import linguist.graphics.value.GVPosition;
import linguist.graphics.value.GVSize;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * A <code>GHCreateStage</code> handler creates one stage.
 * The stage is given the address of the next command to run.
 */

public class GHCreateStage extends LHHandler {

	private GHStage stage;
	private GVSize size;
	private GVPosition position;
	
	public GHCreateStage(int line, GHStage stage, GVSize size, GVPosition position) {
		this.line = line;
		this.stage = stage;
		this.size = size;
		this.position = position;
	}
	
	/**
	 * The stage holds pc + 1 as its next command; this handler returns 0 instead of moving on by
	 * itself.
	 */
	public int execute() throws LRError {
		stage.create(size,position,pc + 1);
		return 0;
	}
}
