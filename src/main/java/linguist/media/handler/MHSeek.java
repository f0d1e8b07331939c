package linguist.media.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Seeks a player to a time, or by a time from where it is (milliseconds).
 */
public class MHSeek extends LHHandler {
	private MHPlayer player;
	private LVValue time;
	private boolean to;

	public MHSeek(int line, MHPlayer player, LVValue time, boolean to) {
		this.line = line;
		this.player = player;
		this.time = time;
		this.to = to;
	}

	public int execute() throws LRError {
		player.seek(time.getNumericValue(), to);
		return pc + 1;
	}
}
