/*
 * Gives the cursor position relative to an actor as the text "x y", read live from the actor's
 * stage; since it holds two numbers, any numeric read fails with an LRError.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHActor;
import linguist.graphics.runtime.GRErrors;
import linguist.quickshow.Actor;
import linguist.quickshow.Stage;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVMousePosition extends LVValue {
	private GHActor actor;
	
	public GVMousePosition(GHActor a) {
		actor = a;
	}
	
	public long getNumericValue() throws LRError {
		throw new LRError(GRErrors.cannotRepresentValue());
	}
	
	public String getStringValue() throws LRError {
		Actor a = actor.getActor();
		Stage stage = a.getStage();
		// Offsets are negative when the cursor lies left of or above the actor; e.g. cursor (30,
		// 40) and actor at (50, 20) give "-20 20".
		int x = stage.getCursorX() - a.getLeft();
		int y = stage.getCursorY() - a.getTop();
		return new StringBuffer().append(x).append(" ").append(y).toString();
	}
}
