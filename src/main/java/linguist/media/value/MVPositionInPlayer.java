/*
 * Presents a player's current media time as an LVValue, read from the player on each call.
 */
package linguist.media.value;

import linguist.media.handler.MHPlayer;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class MVPositionInPlayer extends LVValue
{
	private MHPlayer player;

	public MVPositionInPlayer (MHPlayer player)
    {
		this.player = player;
	}

	public long getNumericValue() throws LRError
    {
		return player.getMediaTime();
	}

	/**
	 * The text is that time in decimal, so two calls may differ while the player runs.
	 */
	public String getStringValue() throws LRError
    {
		return String.valueOf(getNumericValue());
	}
}
