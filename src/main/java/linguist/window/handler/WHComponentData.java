package linguist.window.handler;

import java.util.Hashtable;

import linguist.handler.LHData;

/**
 * State of one element of a WHComponent: the AWT object that raises its events, the event name,
 * the label of each event handler (0 = none) and a table for subclasses (WHMenu keeps its Menu and
 * item labels there).
 */
public class WHComponentData extends LHData {
	Object source;
	String name;
	int[] labels = new int[WHComponent.EVENTS];
	Hashtable table = new Hashtable();
}
