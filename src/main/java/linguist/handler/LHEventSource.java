package linguist.handler;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * A handler that raises events under a name of the script's choosing.
 */
public interface LHEventSource {
	public String getEventName() throws LRError;
	public void setEventName(LVValue name) throws LRError;
}
