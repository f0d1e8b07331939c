package linguist.handler;

import java.awt.AWTEvent;

/**
 * Queue data for an event: its source, the AWT event and the element that raised it.
 */
public class LHEvent {
	private LHEventSource source;
	private AWTEvent event;
	private int index;

	public LHEvent(LHEventSource source, AWTEvent event, int index) {
		this.source = source;
		this.event = event;
		this.index = index;
	}

	public LHEventSource getSource() { return source; }
	public AWTEvent getEvent() { return event; }
	public int getIndex() { return index; }
}
