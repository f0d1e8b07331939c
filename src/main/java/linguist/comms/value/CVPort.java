package linguist.comms.value;

import linguist.comms.handler.CHPort;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/*
 *  CVPort.java
 *
 *  This class defines a Linguist communication port value
 */
public class CVPort extends LVValue {

    private CHPort port;

    public CVPort(CHPort port) {
	this.port = port;
    }

    /*
     *  getNumericValue() returns the value from longValue().
     */
    public long getNumericValue() throws LRError {
	return longValue();
    }
    
    /*
     *  getStringValue() gets the current input of the port.
     */
    public String getStringValue() throws LRError {
	// The value is fetched from the wrapped port on every call rather than stored in this object.
	return port.getInput();
    }
}
