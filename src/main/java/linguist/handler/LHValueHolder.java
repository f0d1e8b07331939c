package linguist.handler;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * A handler that holds a number or a string: variables, buffers and text components.
 */
public interface LHValueHolder {
	public long getNumericValue() throws LRError;
	public long getNumericValue(int index) throws LRError;
	public String getStringValue() throws LRError;
	public String getStringValue(int index) throws LRError;
	public boolean isNumeric();
	public void setValue(long value) throws LRError;
	public void setValue(String value) throws LRError;
	public void setValue(LVValue value) throws LRError;
	public void clear() throws LRError;
	public void clearAll() throws LRError;
}
