/*
 * Routes a string key to a code address: create stores a table mapping keys to Integer program
 * counters, and send looks the key up and starts a new queue there. Each element of the variable
 * holds its own table. drawContent lists only element indices.
 */
package linguist.basic.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Hashtable;

import linguist.handler.LHData;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.runtime.LRQueue;
import linguist.value.LVValue;

public class BHDispatcher extends LHVariableHandler {
	class BHDispatcherData extends LHData {
		Hashtable table;
		
		BHDispatcherData() {
			table = new Hashtable();
		}
	}

	public Object newElement(Object old) {
		return new BHDispatcherData();
	}

	public void create(Hashtable table) throws LRError {
		BHDispatcherData data = (BHDispatcherData)getData();
		data.table = table;
	}

	public void send(LVValue key) throws LRError {
		BHDispatcherData data = (BHDispatcherData)getData();
		Hashtable table = data.table;
	
		// An element starts with an empty table, so this error is raised only when create has
		// stored a null table.
		if (table == null) throw new LRError(LRError.notCreated(getName()));
		Integer target = (Integer)table.get(key.getStringValue());
		// A missing key falls back to the "default" entry; if neither exists, send does nothing.
		// E.g. with {"go":12, "default":30}, key "stop" starts a queue at 30.
		if (target == null) target = (Integer)table.get("default");
		if (target != null) {
			// The new queue starts at the target and carries this variable's queue data.
			program.execute(new LRQueue(target.intValue(), getQueueData()));
		}
	}
	
	public String getOneLineDescription() {
		return "Dispatcher";
	}
	
	public void drawContent(Graphics g, Component howWide) {
		g.setFont(new Font("Courier", Font.PLAIN, 12));
		g.setColor(Color.black);

		int maxY = howWide.getSize().height;
		int y = 14;

		for (int i = displayStart; i < elements; i++) {
			g.drawString(String.valueOf(i), 10, y);
			y += 12;
			if (y >= maxY) break;
		}

		int maxStart = maxY / 12;
		if (displayStart > (elements - maxStart)) displayStart = elements - maxStart;
		if (displayStart < 0) displayStart = 0;
	}

}
