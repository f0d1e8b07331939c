/*
 * Runtime command that creates a text box on a stage with the given size and position. It forwards
 * the capture flag to the text box's create method.
 */
package linguist.graphics.handler;

import linguist.graphics.value.GVPosition;
import linguist.graphics.value.GVSize;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * A <code>GHCreateTextbox</code> handler creates one text box.
 */

public class GHCreateTextbox extends LHHandler {

	private GHTextbox text;
	private GHStage stage;
	private GVSize size;
	private GVPosition position;
	/**
	 * The default of true is always overwritten by the only constructor.
	 */
	private boolean capture = true;
	
	public GHCreateTextbox (int line, GHTextbox text, GHStage stage, GVSize size, GVPosition position, boolean capture) {
		this.line = line;
		this.text = text;
		this.stage = stage;
		this.size = size;
		this.position = position;
		this.capture = capture;
	}

	public int execute() throws LRError {
		text.create(stage,size,position,capture);
		return pc + 1;
	}
}
