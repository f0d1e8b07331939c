package linguist.data.handler;

import linguist.data.runtime.DRBackground;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/*
 *  DHNew - a class for the "new" handler. This is a class for starting a
 *  new database transaction.
 */
public class DHNew extends LHHandler {

    public DHNew(int line) {
	this.line = line;
    }

    /**
     * Starts a transaction on the background named "data" before moving on.
     */
    public int execute() throws LRError {
	((DRBackground) getBackground("data")).newTransaction();
	return pc + 1;
    }

}
