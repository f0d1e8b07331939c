package linguist.value;

import java.io.Serializable;

import linguist.runtime.LRError;

/**
 * Base of every value. Subclasses give the numeric or the string form, or both; each form
 * defaults to one made from the other.
 */
public class LVValue implements Serializable {
	private boolean numeric = true;

	public long getNumericValue() throws LRError {
		return 0;
	}

	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}

	public int getIntegerValue() throws LRError {
		return (int) getNumericValue();
	}

	/**
	 * The string form read as a number; 0 when it is not one.
	 */
	public long longValue() throws LRError {
		try {
			return Long.parseLong(getStringValue().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public boolean isNumeric() {
		return numeric;
	}

	/**
	 * Set by the compiler from the value parser that built this value.
	 */
	public void setNumeric(boolean numeric) {
		this.numeric = numeric;
	}
}
