package linguist.data.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/*
 *  DHAdd - a class for the "add" handler. It does nothing at runtime
 *  other than move on to the next instruction.
 */
public class DHAdd extends LHHandler {

    public DHAdd(int line) {
	this.line = line;
    }

    /**
     * Does no runtime work; returning pc + 1 moves on to the next instruction.
     */
    public int execute() throws LRError {
	return pc + 1;
    }

}
