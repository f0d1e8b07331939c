/*
 * Sets an actor's image either from a value or from an image handler. Each constructor sets the
 * other field to null, so only one source is used.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GHSetActorImage extends LHHandler {

	private GHActor actor;
	private LVValue value;
	private GHImage image;
	

	public GHSetActorImage(int line,GHActor actor,LVValue value){

		this.line = line;
		this.actor = actor;
		this.value = value;
		this.image = null;
	}
	
	public GHSetActorImage(int line,GHActor actor,GHImage image){

		this.line = line;
		this.actor = actor;
		this.image = image;
		this.value = null;
	}

	public int execute()throws LRError{
		
		// The value is tested first. If both fields are null, nothing is set but execution still
		// advances.
		if(value != null){
		
			actor.setImage(value);
			
		}else if(image != null){
			
			actor.setImage(image);
		}
		return pc+1;
	}
}
