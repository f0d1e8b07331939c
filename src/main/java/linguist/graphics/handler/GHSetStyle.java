/*
 * Configures a speech bubble with either its style code or an offset along one axis, depending on
 * which constructor was used.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GHSetStyle extends LHHandler {

	private GHSpeechBubble speechBubble;
	private int style;
	private LVValue offset;
	private boolean horizontal;

	
	public GHSetStyle(int line,GHSpeechBubble speechBubble,int style){

		this.line = line;
		this.speechBubble = speechBubble;
		this.style = style;
	}
	
	public GHSetStyle(int line,GHSpeechBubble speechBubble,LVValue offset,boolean horizontal){

		this.line = line;
		this.speechBubble = speechBubble;
		this.offset = offset;
		this.horizontal = horizontal;
	}
	

	public int execute()throws LRError{

		// A non-null offset calls setOffset, with horizontal choosing the axis. Otherwise the
		// stored style code is applied.
		if(offset != null){
			
			speechBubble.setOffset(offset,horizontal);
			
		}else{
			speechBubble.setStyle(style);
		}
		return pc+1;
	}
}
