/*
 * Presents a player's original height as an LVValue, fetched from the player on each call.
 */
package linguist.media.value;

import linguist.media.handler.MHPlayer;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class MVHeightOfPlayer extends LVValue
{
	private MHPlayer player;

	public MVHeightOfPlayer (MHPlayer player)
    {
		this.player = player;
	}

	public long getNumericValue() throws LRError
    {
		return player.getOriginalHeight();
	}

	/**
	 * The text is the decimal form of the numeric value, for example 480 becomes "480".
	 */
	public String getStringValue() throws LRError
    {
		return String.valueOf(getNumericValue());
	}
}
