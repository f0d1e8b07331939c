package linguist.basic.condition;

import java.io.File;

import linguist.condition.LCCondition;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Tests whether the named file exists, or with exists false, whether it does not.
 */
public class BCFileExists extends LCCondition {
	private LVValue name;
	private boolean exists;

	public BCFileExists(LVValue name, boolean exists) {
		this.name = name;
		this.exists = exists;
	}

	public boolean test() throws LRError {
		return new File(name.getStringValue()).exists() == exists;
	}
}
