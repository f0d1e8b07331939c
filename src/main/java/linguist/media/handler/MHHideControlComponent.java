/*
 * Runtime step that hides a player's control bar, passing false to pick the control component over
 * the visual one, then continues at pc + 1.
 */
package linguist.media.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Hides the control component of a player.
 */
public class MHHideControlComponent extends LHHandler {
	private MHPlayer player;

	public MHHideControlComponent(int line, MHPlayer player) {
		this.line = line;
		this.player = player;
	}

	public int execute() throws LRError {
		player.setVisible(false, false);
		return pc + 1;
	}
}
