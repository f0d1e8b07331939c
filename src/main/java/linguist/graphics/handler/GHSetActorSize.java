/*
 * Resizes an actor with a whole size, or sets only its width or its height from a single value.
 */
package linguist.graphics.handler;

import linguist.graphics.value.GVSize;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GHSetActorSize extends LHHandler {

	private GHActor actor;
	private GVSize size;
	private LVValue value;
	private boolean width;
	

	
	
	public GHSetActorSize(int line,GHActor actor,GVSize size){

		this.line = line;
		this.actor = actor;
		this.size = size;
	}
	
	public GHSetActorSize(int line,GHActor actor,LVValue value,boolean width){

		this.line = line;
		this.actor = actor;
		this.value = value;
		this.width = width;
	}

	public int execute()throws LRError{
		
		// A non-null size takes priority. Otherwise a width flag of true calls setWidth and false
		// calls setHeight.
		if(size != null){
		
			actor.setSize(size);
		
		}else if(width){
			
			actor.setWidth(value);
			
		}else{
		
			actor.setHeight(value);
		}
		
		return pc+1;
	}
}
