/*
 * Wraps an AWT List as a window component and lets script handlers add, remove, reorder, select,
 * read and replace its items. Each operation fetches the list again through getComponent and casts
 * it. The component registers itself as the list's action listener. drawContent lists each
 * element's bounds in four rows per element and scrolls by row through displayStart.
 */
package linguist.window.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.List;
import java.awt.Rectangle;

import linguist.runtime.LRError;
import linguist.value.LVValue;

public class WHList extends WHComponent {

  //
  // Public Methods
  //

  public void create() throws LRError {
  	List list = new List();
		// Registers this component for the list's action events, such as a double-click on an
		// item.
		list.addActionListener(this);
  	create(list);
	}

  public void add(LVValue text) throws LRError {
		((List)getComponent()).addItem(text.getStringValue());
	}

  public void add(LVValue text, LVValue position) throws LRError {
		((List)getComponent()).addItem(text.getStringValue(),
																	position.getIntegerValue());
	}

	public void remove(LVValue position) throws LRError {
		List list = (List)getComponent();
		// A null position means the current selection; with nothing selected that is -1, and
		// nothing is removed.
		int index = position == null
									? list.getSelectedIndex()
									: position.getIntegerValue();
	  if (index >= 0)
	  	list.remove(index);
	}

	public void select(LVValue position) throws LRError {
		// A null position leaves the selection unchanged.
		if (position != null)
			((List)getComponent())
				.select(position.getIntegerValue());
	}

	public void move(LVValue position, boolean direction) throws LRError {
		List list = (List)getComponent();
		int index = position == null
									? list.getSelectedIndex()
									: position.getIntegerValue();
	  // Direction true moves the item up one place and false moves it down; with nothing selected,
	  // or with the top item moving up or the last item moving down, the list is left as it is.
	  if (index < 0 ||
	  		index == 0 && direction ||
	  		index == list.getItemCount() - 1 && !direction)
	  	return;
		// Moves by removing and re-inserting: e.g. index 2 moving up is removed, added back at 1
		// and selected there, so the item stays selected after the move.
		String string = list.getItem(index);
		list.remove(index);
		int newIndex = direction ? index - 1 : index + 1;
		list.add(string, newIndex);
		list.select(newIndex);
	}

	public int getItemCount() throws LRError {
		return ((List)getComponent()).getItemCount();
	}

	public int getSelectedIndex() throws LRError {
		return ((List)getComponent()).getSelectedIndex();
	}

  public String getItem(LVValue position) throws LRError {
		return ((List)getComponent())
						.getItem(position.getIntegerValue());
	}

  public void replace(LVValue position, LVValue text) throws LRError {
		List list = (List)getComponent();
		// The selection is read before replacing so that it can be restored on that index
		// afterwards.
		int selectedIndex = list.getSelectedIndex();
		int index = position.getIntegerValue();
		list.replaceItem(text.getStringValue(), index);
		if (index == selectedIndex)
			list.select(index);
	}

  public void clear() throws LRError {
		((List)getComponent()).removeAll();
	}

	//
	// Title Bar Methods
	//

	public String getOneLineDescription() {
		return "AWT List";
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
		// Four rows per element, with the index on the left row; e.g. displayStart 6 starts at
		// element 1 with y at 14 - 24, so the first two rows of that element are skipped.
		y -= (displayStart % 4) * 12;

		for (int i = displayStart / 4; i < elements; i++) {
			Component component = null;
			try {
				component = super.getComponent(i);
			} catch (LRError e) {}
			Rectangle bounds = null;
			if (component != null)
				bounds = component.getBounds();

			if (y >= 12 + 2) {
				String str = String.valueOf(i);
				g.drawString(str, 10, y);
				str = "left";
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

		// Same clamp as for labels but with four rows per element; e.g. 3 elements in a 120-pixel
		// area allow displayStart up to 2.
		int displayed = effectiveHeight / 12;
		int total = elements * 4;
		if (displayStart > total - displayed)
			displayStart = total - displayed;
		if (displayStart < 0)
			displayStart = 0;
	}

}
