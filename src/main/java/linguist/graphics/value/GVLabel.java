/*
 * Reads the label of the token held as the program's queue data, so the result depends on what the
 * queue holds at the moment of reading.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHToken;
import linguist.runtime.LRError;
import linguist.runtime.LRProgram;
import linguist.value.LVValue;

public class GVLabel extends LVValue {
	private LRProgram program;
	
	public GVLabel(LRProgram p) {
		program = p;
	}
	
	public long getNumericValue() throws LRError {
		return 0;
	}
	
	public String getStringValue() throws LRError {
		// The queue data must be a GHToken; anything else throws ClassCastException here.
		GHToken tok = (GHToken)program.getQueueData();
		return tok.getLabel();
	}
}
