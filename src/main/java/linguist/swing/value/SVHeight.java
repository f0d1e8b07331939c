package linguist.swing.value;

import linguist.runtime.LRError;
import linguist.swing.handler.SHComponent;
import linguist.value.LVValue;

/**
 * SVHeight extends LVValue
 */ 
public class SVHeight extends LVValue {
	private SHComponent component;
	
	/** Construct a new SVHeight from a component. */
	public SVHeight(SHComponent current){ component = current;	}
	/** Return the height of the component. */
	public long getNumericValue() throws LRError {
		// Read from the component each time it is asked for, not stored at construction.
		return component.getHeight();
	}
	/** Return the height of the component  as a string. */
	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());	}
}
