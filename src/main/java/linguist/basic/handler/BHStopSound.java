/*
 * Stops playback of a sound variable and moves on to the next step.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class BHStopSound extends LHHandler {
	private BHSound sound;
	
	public BHStopSound(int line,BHSound sound) {
		this.line=line;
		this.sound=sound;
	}
	
	public int execute() throws LRError {
		sound.stop();
		return pc+1;
	}

}
