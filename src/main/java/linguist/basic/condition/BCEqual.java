package linguist.basic.condition;

import linguist.condition.LCCondition;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * True when the two values are equal: as numbers when both are numeric, otherwise as text.
 */
public class BCEqual extends LCCondition {
	private LVValue value1, value2;

	public BCEqual(LVValue value1, LVValue value2) {
		this.value1 = value1;
		this.value2 = value2;
	}

	public boolean test() throws LRError {
		return equal(value1, value2);
	}

	static boolean equal(LVValue value1, LVValue value2) throws LRError {
		if (value1.isNumeric() && value2.isNumeric())
			return value1.getNumericValue() == value2.getNumericValue();
		return value1.getStringValue().equals(value2.getStringValue());
	}
}
