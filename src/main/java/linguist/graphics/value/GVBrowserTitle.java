/*
 * Exposes the title of the browser's document as a string value; numeric use of it yields 0.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHBrowser;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVBrowserTitle extends LVValue {
	private GHBrowser browser;
	
	public GVBrowserTitle(GHBrowser b) {
		browser = b;
	}
	
	/**
	 * Returns 0 whatever the title holds, so a title of "42" still reads as 0 when used as a
	 * number.
	 */
	public long getNumericValue() throws LRError {
		return 0;
	}
	
	public String getStringValue() throws LRError {
		return browser.getDocumentTitle();
	}
}
