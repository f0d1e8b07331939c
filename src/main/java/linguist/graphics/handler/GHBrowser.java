/*
 * Manages embedded HTML browser components, one per element of this variable. Each element has its
 * own GHBrowserData record holding the component, its parent container, the last URL browsed and
 * an optional new-location callback. create must run for an element before most other methods,
 * because they dereference the stored browser directly. A static table maps each created browser
 * back to its element index. That lets propertyChange, which receives events from any browser,
 * queue the matching element's callback on its program with the index as data.
 */
package linguist.graphics.handler;

import ice.htmlbrowser.Browser;
import ice.htmlbrowser.Document;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Hashtable;

import linguist.graphics.value.GVPosition;
import linguist.graphics.value.GVSize;
import linguist.handler.LHContainer;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.runtime.LRProgram;
import linguist.value.LVValue;

/**
 * A <code>GHBrowser</code> is an <code>LHVariableHandler</code> that keeps track
 * of Internet browsers.
 */

public class GHBrowser extends LHVariableHandler implements PropertyChangeListener {

	/**
	 * Per-element state, created empty by newElement and filled in by create, browse and
	 * onNewLocation.
	 */
	class GHBrowserData implements Serializable {
		LBrowser browser;
		Container container;
		/**
		 * Starts empty, so getOneLineDescription and drawContent show nothing for an element until
		 * browse runs.
		 */
		String urlString = "";
		LRProgram newLocationProgram;
		/**
		 * Zero means no callback is registered; propertyChange only queues when this is nonzero.
		 */
		int newLocationCB;
	}

	static class LBrowser extends Browser {
		private GHBrowser owner;

		int index;
		
		LBrowser(GHBrowser owner) {
			this.owner = owner;
		}
	}

	/**
	 * Shared by every GHBrowser instance; keys are LBrowser objects and values are their element
	 * indices as Integer.
	 */
	private static Hashtable browsers = new Hashtable();

	/**
	 * Create one new browser and attach it to a container.
	 */
	
	public Object newElement(Object old) { return new GHBrowserData(); }
	
	public void create(LHContainer c, GVSize size, GVPosition pos) throws LRError {

		// The current element index is read once and reused for getData, the browser's index field
		// and the lookup table.
		int index = getTheIndex();

		GHBrowserData self = (GHBrowserData) getData(index);
		
		self.container = c.getContainer();
		Container container = self.container;
		
		// Insets shift the requested position past the container's border, so a position of 0,0
		// lands at the inner top-left corner.
		Insets insets = container.getInsets();
		
		LBrowser browser = self.browser = new LBrowser(this);
		// The browser is created hidden and only appears once setVisible(true) is called.
		browser.setVisible(false);
		browser.setScrollMode(0);
		browser.setBounds(pos.getLeft() + insets.left,pos.getTop() + insets.top,size.getWidth(),size.getHeight());

		// Index 0 puts the browser first in the container's component list, which AWT paints above
		// the other children.
		self.container.add(browser,0);
		
		browser.index = index;
		
		// The browser is entered in the table before the listener is added, so any documentTitle
		// event can already be mapped back to this element.
		browsers.put(browser,new Integer(index));
		
		browser.addPropertyChangeListener(this);
		
	}

	public void dispose() throws LRError {
		GHBrowserData self = (GHBrowserData) getData();
		LBrowser browser = self.browser;
		// The browser is removed only if create has run for this element; the base class then
		// disposes the element.
		if (browser != null) self.container.remove(browser);
		super.dispose();
	}
	
	/**
	 * Browse the page corresponding to the <code>url</code>.
	 */
	
	public void browse (LVValue url) throws LRError {
		String urlString = url.getStringValue();
		if (urlString.indexOf(":") < 0) {
			urlString = new StringBuffer("file:///").append(System.getProperty("user.dir")).append("/").append(urlString).toString();
		}
		GHBrowserData self = (GHBrowserData) getData();
		Document browser = self.browser;
		// Records the resolved URL, which getOneLineDescription and drawContent display.
		self.urlString = urlString;
		browser.gotoLocation(urlString);
		self.browser.htmlWait(true);
	}

	/**
	 * Show or hide the browser.
	 */

	public void setVisible(boolean state) throws LRError {
		LBrowser browser = ((GHBrowserData) getData()).browser;
		// Does nothing if the element has no browser yet, unlike the other methods here, which
		// dereference it directly.
		if (browser != null) browser.setVisible(state);
	}

	/**
	 * Define the scrolling mode.
	 */
	
	public void setScrollMode(int mode) throws LRError {
		Document browser = ((GHBrowserData) getData()).browser;
		browser.setScrollMode(mode);
	}

	/**
	 * Return the document width.
	 */
	
	public int getDocumentWidth() throws LRError {		
		Document browser = ((GHBrowserData) getData()).browser;
		return browser.getDocumentSize().width;
	}

	/**
	 * Return the document height.
	 */
	
	public int getDocumentHeight() throws LRError {
		Document browser = ((GHBrowserData) getData()).browser;
		return browser.getDocumentSize().height;
	}
	
	/**
	 * Return the viewport width.
	 */
	
	public int getViewportWidth() throws LRError {
		Document browser = ((GHBrowserData) getData()).browser;
		return browser.getViewportSize().width;
	}
	
	/**
	 * Return the viewport height.
	 */
	
	public int getViewportHeight() throws LRError {
		Document browser = ((GHBrowserData) getData()).browser;	
		return browser.getViewportSize().height;
	}

	/**
	 * Return the left component of the scroll position.
	 */
	
	public int getScrollLeft () throws LRError {
		Document browser = ((GHBrowserData) getData()).browser;	
		return browser.getScrollPosition().x;
	}
	
	/**
	 * Return the top component of the scroll position.
	 */
	
	public int getScrollTop () throws LRError {
		Document browser = ((GHBrowserData) getData()).browser;	
		return browser.getScrollPosition().y;
	}

	/**
	 * Scroll the visible area to the left.
	 */
	
	public void scrollLeft(LVValue dist) throws LRError {
		Document browser = ((GHBrowserData) getData()).browser;	
		// Adds dist to the horizontal position and keeps the vertical one; with x at 100 and dist
		// 20, the new x is 120.
		browser.setScrollPosition(browser.getScrollPosition().x + dist.getIntegerValue(),browser.getScrollPosition().y);
	}
	
	/**
	 * Scroll the visible area to the right.
	 */
	
	public void scrollRight(LVValue dist) throws LRError {
		Document browser = ((GHBrowserData) getData()).browser;	
		// Subtracts dist from the horizontal position; with x at 100 and dist 20, the new x is 80.
		browser.setScrollPosition(browser.getScrollPosition().x - dist.getIntegerValue(),browser.getScrollPosition().y);
	}
	
	/**
	 * Scroll the visible area down.
	 */
	
	public void scrollDown(LVValue dist) throws LRError {
		Document browser = ((GHBrowserData) getData()).browser;	
		// Subtracts dist from the vertical position and keeps x unchanged.
		browser.setScrollPosition(browser.getScrollPosition().x,browser.getScrollPosition().y - dist.getIntegerValue());
	}

	/**
	 * Scroll the visible area up.
	 */
	
	public void scrollUp(LVValue dist) throws LRError {
		Document browser = ((GHBrowserData) getData()).browser;
		// Adds dist to the vertical position and keeps x unchanged.
		browser.setScrollPosition(browser.getScrollPosition().x,browser.getScrollPosition().y + dist.getIntegerValue());
	}

	/**
	 * Scroll the visible area to a position.
	 */

	public void scrollTo(GVPosition position) throws LRError {
		Document browser = ((GHBrowserData) getData()).browser;
		browser.setScrollPosition(position.getLeft(),position.getTop());
	}

	/**
	 * Return the document title.
	 */
	
	public String getDocumentTitle () throws LRError {
		Document browser = ((GHBrowserData) getData()).browser;	
		return browser.getDocumentTitle();
	}
	
	/**
	 * Set a callback to execute whenever a new document is loaded.
	 */
	
	public void onNewLocation (LRProgram program, int cb) throws LRError {
		GHBrowserData self = (GHBrowserData) getData();
		// A later call replaces any earlier program and callback for this element.
		self.newLocationProgram = program;
		self.newLocationCB = cb;
	}

	public void propertyChange (PropertyChangeEvent evt) {
		// Only documentTitle changes trigger the callback; all other property events are ignored.
		if (evt.getPropertyName().equals("documentTitle")) {
			Integer theIndex = (Integer) browsers.get(evt.getSource());
			// Events from a browser that is not in the table are ignored.
			if (theIndex == null) return;
			else {
				int index = theIndex.intValue();
				GHBrowserData self = null;
				try {
					self = (GHBrowserData) getData(index);
				} catch (LRError e) {
					// If the element can no longer be fetched, the event is dropped.
					return;
				}
				if (self.newLocationCB != 0) {
					// The element index is passed as the queued data.
					self.newLocationProgram.addQueue(self.newLocationCB,new Integer(index));
				}
			}
		}
	}

	public String getOneLineDescription() {
		String name = "";
		try {
			// Empty until browse has been called for this element.
			name = ((GHBrowserData) getData()).urlString;
		} catch (LRError e) {
			// Falls back to the base description if the current element cannot be fetched.
			name = super.getOneLineDescription();
		}
		return name;
	}

	public void drawContent(Graphics g, Component component) {
		g.setFont(new Font("Courier",Font.PLAIN,12));
		g.setColor(Color.black);
		Dimension d = component.getSize();
		// Rows are 12 pixels apart, with the first baseline at 14; each row shows the element
		// index at x 10 and its URL at x 50.
		int y = 14;
		for (int i = displayStart; i < elements; i++) {
			g.drawString(String.valueOf(i),10,y);
			try {
				g.drawString(((GHBrowserData) getData(i)).urlString,50,y);
			} catch (LRError e) {}
			y += 12;
			// Drawing stops once the next baseline would reach the component's height.
			if (y >= d.height) break;
		}
		// Clamps the inherited displayStart so the last page is full. With a height of 120 there
		// are 10 rows, so for 25 elements the start is at most 15. With fewer elements than rows
		// the value goes negative and is reset to 0.
		int visible = d.height / 12;
		if (displayStart > elements - visible) {
			displayStart = elements - visible;
		}
		if (displayStart < 0) displayStart = 0;
	}
}
