/*
 * Gives the stage cursor position as the text "x y"; both integer and numeric reads throw an
 * LRError because a pair has no single value.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHStage;
import linguist.graphics.runtime.GRErrors;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVStagePosition extends LVValue {
	private GHStage stage;

	public GVStagePosition(GHStage s) {
		stage = s;
	}
	
	/**
	 * Integer reads are overridden as well, so they fail with the same message as numeric reads.
	 */
	public int getIntegerValue() throws LRError {
		throw new LRError(GRErrors.cannotRepresentValue());
	}
	
	public long getNumericValue() throws LRError {
		throw new LRError(GRErrors.cannotRepresentValue());
	}
	
	public String getStringValue() throws LRError {
		// The cursor is read through two separate calls; e.g. a cursor at (12, 7) gives "12 7".
		return new StringBuffer().append(stage.getStage().getCursorX()).append(" ").append(stage.getStage().getCursorY()).toString();
	}
}
