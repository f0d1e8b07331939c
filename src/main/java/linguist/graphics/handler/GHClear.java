/*
 * Runtime command that clears an actor's content by passing the stored red, green and blue values
 * to the actor's clear method.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * <code>GHClear</code> changes the actor's content to a defined value.
 */

public class GHClear extends LHHandler {

	private GHActor actor;
	private LVValue r,g,b;
	
	public GHClear(int line, GHActor actor, LVValue r, LVValue g, LVValue b) {
		this.line = line;
		this.actor = actor;
		this.r = r;
		this.g = g;
		this.b = b;
	}
	
	/**
	 * Leaves all three color values null, so clear receives nulls and GHActor decides what that
	 * means.
	 */
	public GHClear(int line, GHActor actor) {
		this.line = line;
		this.actor = actor;
		g = b = r = null;
	}

	public int execute() throws LRError {
		actor.clear(r,g,b);
		return pc + 1;
	}
}
