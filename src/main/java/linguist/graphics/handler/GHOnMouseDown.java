/*
 * Records pc+1 as the start of a mouse-down handler and continues at next instead of pc+1, so the
 * handler code is not run now. An actor receives that start directly. Otherwise it goes into a tag
 * record in the program's user data, which is created when first needed.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GHOnMouseDown extends LHHandler {

	private GHActor actor;
	private LVValue tagName;
	private int next;
	
public GHOnMouseDown(int line,GHActor actor,int next){
		
		this.line = line;
		this.actor = actor;
		this.next = next;
	}
	
	public GHOnMouseDown(int line,LVValue tagName,int next){
		
		this.line = line;
		this.tagName = tagName;
		this.next = next;
	}
	public GHOnMouseDown(int line,int next){
		
		this.line = line;
		this.next = next;
	}

	public int execute()throws LRError{
		
		if(actor != null){
			actor.onMouseDown(program,pc+1);
		}else{
			//
			// determine target
			//
			String key = "_tag_";
			
			if(tagName != null){
				
				key += tagName.getStringValue();
					
			}else{
				
				key += ":";
			}
			GHTag tag = (GHTag)program.getUserData(key);
			if(tag == null){
			
				tag = new GHTag();
				
				program.putUserData(key,tag);
			}
			tag.onMouseDown = pc + 1;
		}
		return next;
	}
}
