/*
 * Runtime command that creates a speech bubble attached to an actor at a position, then continues
 * at the next command.
 */
package linguist.graphics.handler;

import linguist.graphics.value.GVPosition;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * A <code>GHCreateSpeechBubble</code> handler creates one speech bubble.
 */

public class GHCreateSpeechBubble extends LHHandler {

	private GHSpeechBubble bubble;
	private GHActor actor;
	private GVPosition position;
	
	public GHCreateSpeechBubble (int line, GHSpeechBubble bubble, GHActor actor, GVPosition position) {
		this.line = line;
		this.bubble = bubble;
		this.actor = actor;
		this.position = position;
	}

	public int execute() throws LRError {
		bubble.create(actor,position);
		return pc + 1;
	}
}
