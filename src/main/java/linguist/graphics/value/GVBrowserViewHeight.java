/*
 * Exposes the height of the browser's viewport as a value read from the handler on each call, with
 * the string form being its decimal text.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHBrowser;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVBrowserViewHeight extends LVValue {
	private GHBrowser browser;
	
	public GVBrowserViewHeight(GHBrowser b) {
		browser = b;
	}
	
	public long getNumericValue() throws LRError {
		return browser.getViewportHeight();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
