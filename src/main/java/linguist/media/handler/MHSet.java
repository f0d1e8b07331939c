package linguist.media.handler;

import java.awt.Cursor;
import java.awt.Window;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Sets the cursor of a player, or of every window when no player is named.
 */
public class MHSet extends LHHandler {
	private MHPlayer player;
	private Cursor cursor;

	public MHSet(int line, MHPlayer player, Cursor cursor) {
		this.line = line;
		this.player = player;
		this.cursor = cursor;
	}

	public int execute() throws LRError {
		if (player != null)
			player.setCursor(cursor);
		else
			for (Window w : Window.getWindows())
				w.setCursor(cursor);
		return pc + 1;
	}
}
