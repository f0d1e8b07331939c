package linguist.media;

import linguist.handler.LHHandler;
import linguist.main.LLCompiler;
import linguist.main.LLError;
import linguist.main.LLGetValue;
import linguist.media.handler.MHPlayer;
import linguist.media.value.MVDurationOfPlayer;
import linguist.media.value.MVHeightOfPlayer;
import linguist.media.value.MVLeftOfPlayer;
import linguist.media.value.MVPositionInPlayer;
import linguist.media.value.MVTopOfPlayer;
import linguist.media.value.MVWidthOfPlayer;
import linguist.value.LVValue;

/**
 * Media value parser. Phrases: the duration of P, the position in P, the left/top/width/height
 * of P, where P is a player. A null return means no phrase here matched.
 */
public class MLGetValue extends LLGetValue
{
	public LVValue getValue(LLCompiler c) throws LLError
	{
		compiler = c;
		numeric = true;
		if (!tokenIs("the"))
			return null;
		getNextToken();
		String word = getToken();
		skip(word.equals("position") ? "in" : "of");
		LHHandler h = findSymbol();
		if (!(h instanceof MHPlayer))
			return null;
		MHPlayer player = (MHPlayer) h;
		if (word.equals("duration"))
			return new MVDurationOfPlayer(player);
		if (word.equals("position"))
			return new MVPositionInPlayer(player);
		if (word.equals("left"))
			return new MVLeftOfPlayer(player);
		if (word.equals("top"))
			return new MVTopOfPlayer(player);
		if (word.equals("width"))
			return new MVWidthOfPlayer(player);
		if (word.equals("height"))
			return new MVHeightOfPlayer(player);
		return null;
	}
}
