/*
 * Pauses the program by scheduling a timer for count times scale; for example, 3 times 1000 gives
 * 3000.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHWait extends LHHandler {
	private long target;
	private LVValue count;
	private int scale;
	
	public BHWait(int line,LVValue count,int scale) {
		this.line=line;
		this.count=count;
		this.scale=scale;
	}
	
	public int execute() throws LRError {
		program.addTimer(count.getIntegerValue()*scale,pc+1,false);
		return 0; //The timer resumes execution at pc+1
	}

}
