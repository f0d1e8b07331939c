/*
 * Registers the next command as the draw handler for an actor or for a tag, then jumps to the
 * stored next address, skipping the handler's body. Tag handlers are GHTag objects kept in the
 * program's user data and created on first use.
 */
package linguist.graphics.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * <code>GHOnDraw</code> registers the code to execute when an actor,
 * or a tag, is drawn.
 */

public class GHOnDraw extends LHHandler {

	private GHActor actor;
	private LVValue tagName;
	private int next;
	
	public GHOnDraw(int line, GHActor actor, int next) {
		this.line = line;
		this.actor = actor;
		this.next = next;
	}

	public GHOnDraw(int line, LVValue tagName, int next) {
		this.line = line;
		this.tagName = tagName;
		this.next = next;
	}

	public GHOnDraw(int line, int next) {
		this.line = line;
		this.next = next;
	}

	public int execute() throws LRError {
		if (actor != null) {
			actor.onDraw(pc + 1);
		} else {
			// The key is "_tag_" plus the tag name, so tag "h1" uses "_tag_h1"; with no name the
			// key is "_tag_:".
			String key = "_tag_";		
			if (tagName != null) {
				key += tagName.getStringValue();
			} else {
				key += ":";
			}
			GHTag tag = (GHTag) program.getUserData(key);
			if (tag == null) {
				tag = new GHTag();
				program.putUserData(key,tag);
			}
			tag.onDraw = pc + 1;
		}
		return next;
	}
}
