/*
 * Presents a player's original width as an LVValue, fetched from the player on each call.
 */
package linguist.media.value;

import linguist.media.handler.MHPlayer;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class MVWidthOfPlayer  extends LVValue
{
	private MHPlayer player;

	public MVWidthOfPlayer (MHPlayer player)
    {
		this.player = player;
	}

	public long getNumericValue() throws LRError
    {
		return player.getOriginalWidth ();
	}

	/**
	 * The text is the decimal form of the numeric value, for example 640 becomes "640".
	 */
	public String getStringValue() throws LRError
    {
		return String.valueOf(getNumericValue());
	}
}
