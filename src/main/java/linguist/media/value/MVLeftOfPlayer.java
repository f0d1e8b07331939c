/*
 * Presents a player's left coordinate as an LVValue, read from the player each time.
 */
package linguist.media.value;

import linguist.media.handler.MHPlayer;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class MVLeftOfPlayer extends LVValue
{
	private MHPlayer player;

	public MVLeftOfPlayer (MHPlayer player)
    {
		this.player = player;
	}

	public long getNumericValue() throws LRError
    {
		return player.getLeft();
	}

	/**
	 * The text is the decimal digits of the current left value, taken anew per call.
	 */
	public String getStringValue() throws LRError
    {
		return String.valueOf(getNumericValue());
	}
}
