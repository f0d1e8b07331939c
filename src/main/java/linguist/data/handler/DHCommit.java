package linguist.data.handler;

import linguist.data.runtime.DRBackground;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/*
 *  DHCommit - a class for the "commit" handler. This is a class for doing a
 *  "commit" of the current database transaction.
 */
public class DHCommit extends LHHandler {

    public DHCommit(int line) {
	this.line = line;
    }

    /**
     * Commits the transaction held by the background named "data", then moves on.
     */
    public int execute() throws LRError {
	((DRBackground) getBackground("data")).commit();
	return pc + 1;
    }

}
