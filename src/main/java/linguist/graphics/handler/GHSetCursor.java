/*
 * Applies a cursor to the stage. When no stage was given, it applies the cursor to the token held
 * in the queue data.
 */
package linguist.graphics.handler;

import java.awt.Cursor;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class GHSetCursor extends LHHandler {

	private GHStage stage;
	private Cursor cursor;

	public GHSetCursor(int line,GHStage stage,Cursor cursor){
		
		this.line = line;
		this.stage = stage;
		this.cursor = cursor;
	}

	public int execute()throws LRError{
		
		if(stage != null){
            
			stage.setCursor(cursor);
            
		}else{
            
			// The cast throws ClassCastException if the queue data is another type. A null token
			// is skipped.
			GHToken token = (GHToken)getQueueData();
            
			if(token != null){
                
				token.setCursor(cursor);
			}
		}
		return pc+1;
	}
}
