package linguist.basic.condition;

import linguist.condition.LCCondition;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Compares the numeric values: true when the first is not greater than the second.
 */
public class BCNotGreater extends LCCondition {
	private LVValue value1, value2;

	public BCNotGreater(LVValue value1, LVValue value2) {
		this.value1 = value1;
		this.value2 = value2;
	}

	public boolean test() throws LRError {
		return value1.getNumericValue() <= value2.getNumericValue();
	}
}
