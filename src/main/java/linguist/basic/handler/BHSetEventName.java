/*
 * Gives an event source the name carried by a value, then continues with the next step.
 */
package linguist.basic.handler;

import linguist.handler.LHEventSource;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHSetEventName extends LHHandler {
	private LHEventSource source;
	private LVValue name;
	
	public BHSetEventName(int line,LHEventSource source,LVValue name) {
		this.line=line;
		this.source=source;
		this.name=name;
	}
	
	public int execute() throws LRError {
		// The value itself is passed, not its text.
		source.setEventName(name);
		return pc+1;
	}

}
