/*
 * A runtime step that passes true twice to its player's setVisible, the twin of the
 * control-component step, then moves on.
 */
package linguist.media.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Shows the visual component of a player.
 */
public class MHShowVisualComponent extends LHHandler {
	private MHPlayer player;

	public MHShowVisualComponent(int line, MHPlayer player) {
		this.line = line;
		this.player = player;
	}

	public int execute() throws LRError {
		player.setVisible(true, true);
		return pc + 1;
	}
}
