/*
 * Fixed text marked non-numeric; its number is the trimmed text parsed by longValue, so " 42"
 * gives 42 and "abc" gives 0.
 */
package linguist.value;

import linguist.runtime.LRError;

/**
 * A string fixed at compile time.
 */
public class LVStringConstant extends LVValue {
	private String value;

	public LVStringConstant(String value) {
		this.value = value;
		setNumeric(false);
	}

	public String getStringValue() {
		return value;
	}

	public long getNumericValue() throws LRError {
		return longValue();
	}
}
