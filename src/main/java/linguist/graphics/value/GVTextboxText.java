/*
 * Exposes a textbox's current text as a string value; the numeric form is always 0, so text "42"
 * still reads as 0.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHTextbox;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVTextboxText extends LVValue {
	private GHTextbox textbox;
	
	public GVTextboxText(GHTextbox t) {
		textbox = t;
	}
	
	public long getNumericValue() throws LRError {
		return 0;
	}

	public String getStringValue() throws LRError {
		return textbox.getText();
	}
}
