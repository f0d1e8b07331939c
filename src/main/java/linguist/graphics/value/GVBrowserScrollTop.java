/*
 * Exposes the browser's vertical scroll offset as a value fetched on each read, so it follows
 * scrolling; the string form is the same number as text.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHBrowser;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVBrowserScrollTop extends LVValue {
	private GHBrowser browser;
	
	public GVBrowserScrollTop(GHBrowser b) {
		browser = b;
	}
	
	public long getNumericValue() throws LRError {
		return browser.getScrollTop();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
