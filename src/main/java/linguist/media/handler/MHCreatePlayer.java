package linguist.media.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.swing.handler.SHComponent;
import linguist.value.LVValue;

/**
 * Places a player in a swing container; a missing position is 0 0 and a missing size is that of
 * the media loaded.
 */
public class MHCreatePlayer extends LHHandler {
	private MHPlayer player;
	private SHComponent container;
	private LVValue left, top, width, height;

	public MHCreatePlayer(int line, MHPlayer player, SHComponent container, LVValue left,
		LVValue top, LVValue width, LVValue height) {
		this.line = line;
		this.player = player;
		this.container = container;
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}

	public int execute() throws LRError {
		player.create(container, left, top, width, height);
		return pc + 1;
	}
}
