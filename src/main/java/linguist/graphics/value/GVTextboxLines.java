/*
 * Reports a line count from a textbox, passing the selector fixed at construction to getLines on
 * each read.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHTextbox;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVTextboxLines extends LVValue {
	private GHTextbox textbox;
	/**
	 * Passed unchanged to getLines; the textbox handler decides what each value selects.
	 */
	private int select;
	
	public GVTextboxLines(GHTextbox t, int s) {
		textbox = t;
		select = s;
	}
	
	public long getNumericValue() throws LRError {
		return textbox.getLines(select);
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
