package linguist.basic.condition;

import linguist.condition.LCCondition;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * True when the two values differ, tested as BCEqual tests them.
 */
public class BCNotEqual extends LCCondition {
	private LVValue value1, value2;

	public BCNotEqual(LVValue value1, LVValue value2) {
		this.value1 = value1;
		this.value2 = value2;
	}

	public boolean test() throws LRError {
		return !BCEqual.equal(value1, value2);
	}
}
