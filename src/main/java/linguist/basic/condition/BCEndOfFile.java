package linguist.basic.condition;

import linguist.basic.handler.BHFile;
import linguist.condition.LCCondition;
import linguist.runtime.LRError;

/**
 * Tests whether reading has reached the end of a file, or with status false, whether it has not.
 */
public class BCEndOfFile extends LCCondition {
	private BHFile file;
	private boolean status;

	public BCEndOfFile(BHFile file, boolean status) {
		this.file = file;
		this.status = status;
	}

	public boolean test() throws LRError {
		return file.isAtEOF() == status;
	}
}
