/*
 * Measures the pixel width of a textbox's text in its current font, using the stage's graphics
 * font metrics on each read.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHTextbox;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVWidthOfText extends LVValue {
	private GHTextbox textbox;
	
	public GVWidthOfText(GHTextbox t) {
		textbox = t;
	}
	
	public long getNumericValue() throws LRError {
		// Needs the stage to supply a graphics context at read time; stringWidth measures the
		// whole text on one line in the current font.
		return textbox.getStage().getGraphics().getFontMetrics(textbox.getCurrentFont()).stringWidth(textbox.getText());
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
