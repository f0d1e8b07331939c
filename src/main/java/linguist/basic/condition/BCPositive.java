package linguist.basic.condition;

import linguist.condition.LCCondition;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * True when the value is zero or more, so that it is the exact opposite of BCNegative.
 */
public class BCPositive extends LCCondition {
	private LVValue value;

	public BCPositive(LVValue value) {
		this.value = value;
	}

	public boolean test() throws LRError {
		return value.getNumericValue() >= 0;
	}
}
