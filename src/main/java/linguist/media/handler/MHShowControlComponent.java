/*
 * A runtime step holding one player; execute calls its setVisible with false then true, and
 * continues at the following handler.
 */
package linguist.media.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Shows the control component of a player.
 */
public class MHShowControlComponent extends LHHandler {
	private MHPlayer player;

	public MHShowControlComponent(int line, MHPlayer player) {
		this.line = line;
		this.player = player;
	}

	public int execute() throws LRError {
		player.setVisible(false, true);
		return pc + 1;
	}
}
