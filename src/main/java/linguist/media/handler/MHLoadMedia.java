/*
 * Runtime step that loads media into a player.
 */
package linguist.media.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Loads a media file (or URL) into a player.
 */
public class MHLoadMedia extends LHHandler {
	private MHPlayer player;
	private LVValue file;

	public MHLoadMedia(int line, MHPlayer player, LVValue file) {
		this.line = line;
		this.player = player;
		this.file = file;
	}

	public int execute() throws LRError {
		// A name with a colon past index 1 is taken as a URL, so C:\a.mpg stays a file path.
		player.load(file.getStringValue());
		return pc + 1;
	}
}
