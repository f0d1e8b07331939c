package linguist.basic.condition;

import linguist.basic.handler.BHFile;
import linguist.condition.LCCondition;
import linguist.runtime.LRError;

/**
 * Tests whether the current element of a file variable is open, or with status false, whether it
 * is not.
 */
public class BCFileOpen extends LCCondition {
	private BHFile file;
	private boolean status;

	public BCFileOpen(BHFile file, boolean status) {
		this.file = file;
		this.status = status;
	}

	public boolean test() throws LRError {
		return file.isOpen() == status;
	}
}
