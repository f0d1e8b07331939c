package linguist.media.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Starts a player, from and to the times given if any (milliseconds).
 */
public class MHPlay extends LHHandler {
	private MHPlayer player;
	private LVValue start, finish;

	public MHPlay(int line, MHPlayer player, LVValue start, LVValue finish) {
		this.line = line;
		this.player = player;
		this.start = start;
		this.finish = finish;
	}

	public int execute() throws LRError {
		player.play(start, finish);
		return pc + 1;
	}
}
