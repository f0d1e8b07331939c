/*
 * Passes the brightness value object to the actor's setBrightness and continues at pc+1. The same
 * value object is used on every run.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GHSetActorBrightness extends LHHandler {

	private GHActor actor;
	private LVValue value;
	

	public GHSetActorBrightness(int line,GHActor actor,LVValue value){

		this.line = line;
		this.actor = actor;
		this.value = value;
	}

	public int execute()throws LRError{
		
		actor.setBrightness(value);
		
		return pc+1;
	}
}
