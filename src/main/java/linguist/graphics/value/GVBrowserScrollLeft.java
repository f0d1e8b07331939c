/*
 * Exposes the browser's horizontal scroll offset as a live value: nothing is cached, so a read
 * after scrolling sees the new offset, printed in decimal.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHBrowser;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVBrowserScrollLeft extends LVValue {
	private GHBrowser browser;
	
	public GVBrowserScrollLeft(GHBrowser b) {
		browser = b;
	}
	
	public long getNumericValue() throws LRError {
		return browser.getScrollLeft();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
