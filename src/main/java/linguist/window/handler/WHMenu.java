/*
 * Builds an AWT Menu on a window and sends chosen items to script handlers. create attaches the
 * menu and stores it under "*N*" in the component's data table. onAction adds an item and maps its
 * label to a handler position. actionPerformed looks that position up by the event's action
 * command and queues an event for it.
 */
package linguist.window.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Menu;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import linguist.handler.LHEvent;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class WHMenu extends WHComponent {

  //
  // Public Methods
  //

  public void create(LVValue title, WHWindow window) throws LRError {
  	Menu menu = new Menu(title.getStringValue());
		menu.addActionListener(this);
		window.addMenu(menu);
		putIndex(menu);
		((WHComponentData)getData())
			.table.put("*N*", menu);
  }

  public void onAction(LVValue item, int label) throws LRError {
		Hashtable table = ((WHComponentData)getData()).table;
		String key = item.getStringValue();
		((Menu)table.get("*N*")).add(key);
		// Repeating an item name adds another entry, but the table keeps only the latest position
		// for that name.
		table.put(key, new Integer(label));
	}

  public void addSeparator() throws LRError {
		((Menu)((WHComponentData)getData())
			.table.get("*N*")).add("-");
	}

  public void actionPerformed(ActionEvent e) {
		int index = getIndex(e);
		if (index < 0)
			return;
		try {
			Integer i = (Integer)((WHComponentData)getData(index))
				.table.get(e.getActionCommand());
			// Items with no mapped position, or with position 0, queue nothing.
			if (i == null || i.intValue() == 0)
				return;
			addQueue(i.intValue(), new LHEvent(this, e, index));
		} catch (LRError ee) {}
	}

	//
	// Title Bar Methods
	//

	public String getOneLineDescription() {
		return "Menu";
	}

	public void drawContent(Graphics g, Component parent) {

		Font bf = new Font("Courier", Font.PLAIN, 12);
		g.setFont(bf);
		g.setColor(Color.black);

		// Left Side of Window
		Dimension d = parent.getSize();
		int effectiveHeight = d.height;

		for (int i = displayStart; i < elements; i++) {
		}

		// One row per element; displayStart is clamped so the last page is full and never drops
		// below 0.
		int displayed = effectiveHeight / 12;
		if (displayStart > elements - displayed)
			displayStart = elements - displayed;
		if (displayStart < 0)
			displayStart = 0;
	}

}
