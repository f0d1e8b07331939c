/*
 * Exposes the width of the browser's viewport, asked of the handler on every read; getStringValue
 * turns that same number into decimal text.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHBrowser;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVBrowserViewWidth extends LVValue {
	private GHBrowser browser;
	
	public GVBrowserViewWidth(GHBrowser b) {
		browser = b;
	}
	
	public long getNumericValue() throws LRError {
		return browser.getViewportWidth();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
