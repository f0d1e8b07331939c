/*
 * A runtime step that stops its player and returns pc + 1, so the program runs the next handler.
 */
package linguist.media.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Stops a player where it is.
 */
public class MHStop extends LHHandler {
	private MHPlayer player;

	public MHStop(int line, MHPlayer player) {
		this.line = line;
		this.player = player;
	}

	public int execute() throws LRError {
		player.stop();
		return pc + 1;
	}
}
