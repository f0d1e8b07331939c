/*
 * Reports the browser document's width, queried from the handler every time the value is read,
 * with String.valueOf giving the text of that number.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHBrowser;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVBrowserDocWidth extends LVValue {
	private GHBrowser browser;
	
	public GVBrowserDocWidth(GHBrowser b) {
		browser = b;
	}
	
	public long getNumericValue() throws LRError {
		return browser.getDocumentWidth();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
