/*
 * Exposes the height of the document in a browser handler as a value; each read asks the browser
 * afresh, and the string is its decimal text.
 */
package linguist.graphics.value;

import linguist.graphics.handler.GHBrowser;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GVBrowserDocHeight extends LVValue {
	private GHBrowser browser;
	
	public GVBrowserDocHeight(GHBrowser b) {
		browser = b;
	}
	
	public long getNumericValue() throws LRError {
		return browser.getDocumentHeight();
	}
	
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}
}
