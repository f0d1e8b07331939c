/*
 * Calls reveal on the source actor with the target actor and the transition and direction codes
 * set at construction, then continues at pc+1. All four values stay the same on every run.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class GHReveal extends LHHandler {

	private GHActor source;
	private GHActor target;
	private int transition;
	private int direction;
	
	public GHReveal(int line,GHActor source,GHActor target,int transition,int direction){
		
		this.line = line;
		this.source = source;
		this.target = target;
		this.transition = transition;
		this.direction = direction;
	}

	public int execute()throws LRError{
		
		source.reveal(target,transition,direction);
		
		return pc+1;
	}
}
