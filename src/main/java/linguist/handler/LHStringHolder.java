package linguist.handler;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * A value holder whose text can be appended to and searched and replaced.
 */
public interface LHStringHolder extends LHValueHolder {
	public void append(LVValue value) throws LRError;
	public void replace(LVValue pattern, LVValue with) throws LRError;
}
