package linguist.util;

import linguist.handler.LHStringHolder;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Replaces every occurrence of a pattern in a string holder's text.
 */
public class LUStringReplace {
	public LUStringReplace(LHStringHolder holder, LVValue pattern, LVValue replacement) throws LRError {
		String p = pattern.getStringValue();
		if (p.length() > 0)
			holder.setValue(holder.getStringValue().replace(p, replacement.getStringValue()));
	}
}
