/*
 * Loop head: a true condition continues with the next step, while a false one jumps to next.
 */
package linguist.basic.handler;

import linguist.condition.LCCondition;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class BHWhile extends LHHandler {
	private LCCondition condition;
	private int next;
	
	public BHWhile(int line,LCCondition condition,int next) {
		this.line=line;
		this.condition=condition;
		this.next=next;
	}
	
	public int execute() throws LRError {
		if (!condition.test()) return next;
		return pc+1;
	}


}
