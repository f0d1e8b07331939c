package linguist.basic.condition;

import linguist.condition.LCCondition;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * True when the value is less than zero.
 */
public class BCNegative extends LCCondition {
	private LVValue value;

	public BCNegative(LVValue value) {
		this.value = value;
	}

	public boolean test() throws LRError {
		return value.getNumericValue() < 0;
	}
}
