package linguist.basic.condition;

import linguist.condition.LCCondition;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * True when the first value ends with the text of the second.
 */
public class BCEndsWith extends LCCondition {
	private LVValue value1, value2;

	public BCEndsWith(LVValue value1, LVValue value2) {
		this.value1 = value1;
		this.value2 = value2;
	}

	public boolean test() throws LRError {
		return value1.getStringValue().endsWith(value2.getStringValue());
	}
}
