/*
 * Wraps an AWT Label as a window component and draws a scrolling text listing of each label
 * element's text and bounds. drawContent uses five rows per element and scrolls by row through the
 * inherited displayStart, which it clamps after drawing.
 */
package linguist.window.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Rectangle;

import linguist.runtime.LRError;
import linguist.value.LVValue;

public class WHLabel extends WHComponent {

	//
	// Public Methods
	//

	public void create(LVValue text, int align) throws LRError {
		create(new Label(text.getStringValue(), align));
		// The label text doubles as the event name, so setTitle later changes the shown text but
		// not this name.
		setEventName(text);
	}

	public void setTitle(LVValue text) throws LRError {
		((Label)getComponent()).setText(text.getStringValue());
	}

	//
	// Title Bar Methods
	//

	public String getOneLineDescription() {
		// Falls back to the inherited description when no label exists yet or getComponent fails.
		try {
			Label label = (Label)getComponent();
			if (label != null)
				return new StringBuffer("\"")
								.append(label.getText()).append("\"").toString();
		} catch (LRError e) {}
		return super.getOneLineDescription();
	}

	public void drawContent(Graphics g, Component parent) {

		Font bf = new Font("Courier", Font.PLAIN, 12);
		g.setFont(bf);
		g.setColor(Color.black);


		// Left Side of Window
		Dimension d = parent.getSize();
		int effectiveHeight = d.height;

		// First Column
		int x = 50;
		FontMetrics fm = g.getFontMetrics(bf);
		// width of 'height' in 10ths slightly larger than widest word
		int width = fm.stringWidth("height") * 12 / 10;
		x += width;
		int y = 2 + 12;
		// displayStart counts rows, five per element; e.g. displayStart 7 starts at element 1 with
		// y at 14 - 24 = -10, so its label and left rows fall above the first line and drawing
		// begins with top.
		y -= (displayStart % 5) * 12;

		for (int i = displayStart / 5; i < elements; i++) {
			Component component = null;
			try {
				// A failed lookup leaves component null, and every row then shows "undefined".
				component = super.getComponent(i);
			} catch (LRError e) {}
			Rectangle bounds = null;
			if (component != null)
				bounds = component.getBounds();

			// Rows scrolled above the first line are not drawn but still advance y.
			if (y >= 12 + 2) {
				String str = String.valueOf(i);
				g.drawString(str, 10, y);
				str = "label";
				g.drawString(str, 50, y);
				if (component == null)
					str = "undefined";
				else
					str = ((Label)component).getText();
				g.drawString(str, x, y);
			}
			y += 12;
			if (y >= effectiveHeight)
				break;

			if (y >= 12 + 2) {
				String str = "left";
				g.drawString(str, 50, y);
				if (component == null)
					str = "undefined";
				else
					str = String.valueOf(bounds.x);
				g.drawString(str, x, y);
			}
			y += 12;
			if (y >= effectiveHeight)
				break;

			if (y >= 12 + 2) {
				String str = "top";
				g.drawString(str, 50, y);
				if (component == null)
					str = "undefined";
				else
					str = String.valueOf(bounds.y);
				g.drawString(str, x, y);
			}
			y += 12;
			if (y >= effectiveHeight)
				break;

			if (y >= 12 + 2) {
				String str = "width";
				g.drawString(str, 50, y);
				if (component == null)
					str = "undefined";
				else
					str = String.valueOf(bounds.width);
				g.drawString(str, x, y);
			}
			y += 12;
			if (y >= effectiveHeight)
				break;

			if (y >= 12 + 2) {
				String str = "height";
				g.drawString(str, 50, y);
				if (component == null)
					str = "undefined";
				else
					str = String.valueOf(bounds.height);
				g.drawString(str, x, y);
			}
			y += 12;
			if (y >= effectiveHeight)
				break;
		}

		// Clamps displayStart so the last page is full: e.g. a 120-pixel area shows 10 rows, and 3
		// elements give 15 rows, so displayStart is at most 5; when all rows fit, it ends at 0.
		int displayed = effectiveHeight / 12;
		int total = elements * 5;
		if (displayStart > total - displayed)
			displayStart = total - displayed;
		if (displayStart < 0)
			displayStart = 0;
	}

}
