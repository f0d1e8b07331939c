/*
 * Runtime command that creates one actor by forwarding every stored field to the actor's create
 * method in a single call. Each constructor sets only the fields for one form of the command, so
 * the others stay null. drawable stays false unless the size-based form sets it, and all four
 * forms take capture from the caller.
 */
package linguist.graphics.handler;

import java.util.Vector;

import linguist.graphics.value.GVPosition;
import linguist.graphics.value.GVSize;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * A <code>GHCreateActor</code> handler creates one actor.
 */

public class GHCreateActor extends LHHandler {

	private GHActor actor;
	private GHStage stage;
	private GHActor tracker;
	private LVValue source;
	private Vector images;
	private LVValue first;
	private LVValue last;
	private LVValue zip;
	private GVSize size;
	private GVPosition position;
	private boolean drawable = false;
	private boolean capture = true;
	
	public GHCreateActor (int line, GHActor actor, GHStage stage, LVValue source, LVValue first, LVValue last, LVValue zip, GVPosition position, GVSize size, boolean capture) {
		this.line = line;
		this.actor = actor;
		this.stage = stage;
		this.source = source;
		this.first = first;
		this.last = last;
		this.zip = zip;
		this.position = position;
		this.size = size;
		this.capture = capture;
	}

	/**
	 * Image-list form: the actor is placed on a stage and no size is stored.
	 */
	public GHCreateActor (int line, GHActor actor, GHStage stage, Vector images, GVPosition position, boolean capture) {
		this.line = line;
		this.actor = actor;
		this.stage = stage;
		this.images = images;
		this.position = position;
		this.capture = capture;
	}

	/**
	 * Size-based form with no image source; this is the only constructor that sets drawable.
	 */
	public GHCreateActor(int line, GHActor actor, GHStage stage, GVSize size, GVPosition position, boolean drawable, boolean capture) {
		this.line = line;
		this.actor = actor;
		this.stage = stage;
		this.size = size;
		this.position = position;
		this.drawable = drawable;
		this.capture = capture;
	}

	/**
	 * Passes another actor as tracker while stage stays null, and no size is stored.
	 */
	public GHCreateActor (int line, GHActor actor, GHActor tracker, LVValue source, LVValue first, LVValue last, LVValue zip, GVPosition position, boolean capture) {
		this.line = line;
		this.actor = actor;
		this.tracker = tracker;
		this.source = source;
		this.first = first;
		this.last = last;
		this.zip = zip;
		this.position = position;
		this.capture = capture;
	}

	public int execute() throws LRError {
		actor.create(stage,tracker,source,first,last,zip,images,size,position,drawable,capture);
		return pc + 1;
	}
}
