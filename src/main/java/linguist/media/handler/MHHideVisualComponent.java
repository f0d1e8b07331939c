/*
 * Runtime step that hides a player's video by passing true to pick the visual component; media
 * without video has none, so nothing changes.
 */
package linguist.media.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Hides the visual component of a player.
 */
public class MHHideVisualComponent extends LHHandler {
	private MHPlayer player;

	public MHHideVisualComponent(int line, MHPlayer player) {
		this.line = line;
		this.player = player;
	}

	public int execute() throws LRError {
		player.setVisible(true, false);
		return pc + 1;
	}
}
