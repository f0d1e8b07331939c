package linguist.basic.condition;

import linguist.condition.LCCondition;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * True when the first value holds the second as text: "Hello" contains "ell".
 */
public class BCContains extends LCCondition {
	private LVValue value1, value2;

	public BCContains(LVValue value1, LVValue value2) {
		this.value1 = value1;
		this.value2 = value2;
	}

	public boolean test() throws LRError {
		return value1.getStringValue().indexOf(value2.getStringValue()) >= 0;
	}
}
