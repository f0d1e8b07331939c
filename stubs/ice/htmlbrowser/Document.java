package ice.htmlbrowser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Stand-in for the document panel of the third-party HTML browser bean (package
 * ice.htmlbrowser), which no registry serves. Only the members that GHBrowser and
 * LEBrowseHelp call; the HTML work is handed on to javax.swing.JEditorPane. Each load
 * fires the bound property "documentTitle" with this panel as its source.
 */
public class Document extends Panel implements PropertyChangeListener, HyperlinkListener {

	private JEditorPane editor = new JEditorPane();
	private JScrollPane scroll = new JScrollPane(editor);
	private boolean loaded = true;

	public Document() {
		setLayout(new BorderLayout());
		add(scroll, BorderLayout.CENTER);
		editor.setEditable(false);
		editor.addPropertyChangeListener("page", this);
		editor.addHyperlinkListener(this);
	}

	public void gotoLocation(String url) {
		synchronized (this) { loaded = false; }
		// Forget the current page so that the same URL is read again and "page" fires.
		editor.getDocument().putProperty(javax.swing.text.Document.StreamDescriptionProperty, null);
		try {
			// Opens the page at once, so that one that can't be read fails here and not in the
			// background, where no "page" change would end the wait.
			((javax.swing.text.AbstractDocument) editor.getDocument()).setAsynchronousLoadPriority(-1);
			editor.setPage(new URL(url));
		} catch (Exception e) {
			editor.setText(e.toString());
			pageLoaded();
		}
	}

	public synchronized void htmlWait(boolean wait) {
		while (wait && !loaded) {
			try {
				wait();
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public void propertyChange(PropertyChangeEvent evt) {
		pageLoaded();
	}

	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null)
			gotoLocation(e.getURL().toString());
	}

	private void pageLoaded() {
		synchronized (this) {
			loaded = true;
			notifyAll();
		}
		// A null old value, so that the event fires even when the title has not changed.
		firePropertyChange("documentTitle", null, getDocumentTitle());
	}

	public void setScrollMode(int mode) {
		scroll.setVerticalScrollBarPolicy(mode == 0 ? JScrollPane.VERTICAL_SCROLLBAR_NEVER : JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scroll.setHorizontalScrollBarPolicy(mode == 0 ? JScrollPane.HORIZONTAL_SCROLLBAR_NEVER : JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	}

	public Dimension getDocumentSize() {
		// Lays the page out first, as a hidden panel is not laid out yet.
		validate();
		return scroll.getViewport().getViewSize();
	}

	public Dimension getViewportSize() {
		validate();
		return scroll.getViewport().getExtentSize();
	}

	public Point getScrollPosition() {
		return scroll.getViewport().getViewPosition();
	}

	public void setScrollPosition(int x, int y) {
		Dimension d = getDocumentSize(), v = getViewportSize();
		// Kept inside the document, as a scroll bar would.
		x = Math.max(0, Math.min(x, d.width - v.width));
		y = Math.max(0, Math.min(y, d.height - v.height));
		scroll.getViewport().setViewPosition(new Point(x, y));
	}

	public String getDocumentTitle() {
		return (String) editor.getDocument().getProperty(javax.swing.text.Document.TitleProperty);
	}

	public void dispose() {
		removeAll();
	}
}
