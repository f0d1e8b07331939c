/*
 * Exposes a player's duration as an LVValue, asking the player on every read instead of storing a
 * copy.
 */
package linguist.media.value;

import linguist.media.handler.MHPlayer;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class MVDurationOfPlayer  extends LVValue
{
	private MHPlayer player;

	public MVDurationOfPlayer (MHPlayer player)
    {
		this.player = player;
	}

	public long getNumericValue() throws LRError
    {
		return player.getDuration();
	}

	/**
	 * The text form is the same number in decimal, so it also tracks the player.
	 */
	public String getStringValue() throws LRError
    {
		return String.valueOf(getNumericValue());
	}
}
