/*
 * Makes a browser or stage visible, shows an actor with a view value, or shows a speech bubble
 * with text at a position and orientation for a duration. The handler field holds whichever object
 * was passed in, and execute picks the action by that object's runtime type.
 */
package linguist.graphics.handler;

import linguist.graphics.value.GVPosition;
import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GHShow extends LHHandler {

	private LHVariableHandler handler;

	private LVValue view;
	private GVPosition position;
	private int orientation;
	private LVValue text;
	private LVValue duration;

	public GHShow(int line,GHBrowser handler){

		this.line = line;
		this.handler = handler;
	}

	public GHShow(int line,GHStage handler){

		this.line = line;
		this.handler = handler;
	}

	public GHShow(int line,GHActor handler,LVValue view){

		this.line = line;
		this.handler = handler;
		this.view = view;
	}

	public GHShow(int line,GHSpeechBubble handler,LVValue text,GVPosition position,int orientation,LVValue duration){

		this.line = line;
		this.handler = handler;
		this.position = position;
		this.orientation = orientation;
		this.text = text;
		this.duration = duration;
	}
	public int execute()throws LRError{

		// A null handler matches no instanceof test, so the instruction just advances to pc+1.
		if(handler instanceof GHBrowser){

			((GHBrowser)handler).setVisible(true);
			
		}else if(handler instanceof GHStage){
		    
			((GHStage)handler).setVisible(true);

		}else if(handler instanceof GHSpeechBubble){
		    
			((GHSpeechBubble)handler).show(position,orientation,text,duration);
		    
		}else if(handler instanceof GHActor){
		    
			((GHActor)handler).show(view);
		}
		return pc+1;
	}
}
