/*
 * Runtime command that draws a line, a rectangle outline or a filled rectangle onto an actor's
 * area. It uses the Graphics object the program holds as queue data. Positions are relative to the
 * actor's top-left corner, and drawing is clipped to the actor's bounds.
 */
package linguist.graphics.handler;

import java.awt.Graphics;
import java.awt.Shape;

import linguist.graphics.value.GVPosition;
import linguist.graphics.value.GVSize;
import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Draw on the actor's content.
 */

public class GHDraw extends LHHandler {

	private GHActor actor;
	private GVPosition from;
	private GVPosition to;
	private GVSize size;
	private boolean filled;
	private boolean rectangle = false;
	
	public GHDraw(int line, GHActor actor, GVPosition from, GVPosition to) {
		this.line = line;
		this.actor = actor;
		this.from = from;
		this.to = to;
	}

	public GHDraw(int line, GHActor actor, GVPosition from, GVSize size, boolean filled) {
		this.line = line;
		this.actor = actor;
		this.from = from;
		this.size = size;
		this.filled = filled;
		rectangle = true;
	}

	public int execute() throws LRError {
		int width,height,x,y;
		Object obj = program.getQueueData();
		// Nothing is drawn unless the queued data is a Graphics, but the command still advances
		// either way.
		if (obj instanceof Graphics) {
			x = actor.getLeft() + from.getLeft();
			y = actor.getTop() + from.getTop();
			Graphics g = (Graphics) obj;
			// The previous clip is saved and restored, so later drawing on the same Graphics is
			// not confined to this actor.
			Shape clip = g.getClip();
			g.setClip(actor.getLeft(),actor.getTop(),actor.getWidth(),actor.getHeight());
			if (rectangle) {
				width = size.getWidth();
				height = size.getHeight();
				if (filled) {
					g.fillRect(x,y,width,height);
				} else {
					// AWT outlines cover one pixel more than the given width and height.
					// Subtracting 1 makes a 10 by 5 outline cover exactly 10 by 5 pixels, matching
					// the filled rectangle.
					g.drawRect(x,y,width - 1,height - 1);
				}
			} else {
				g.drawLine(x,y,actor.getLeft() + to.getLeft(),actor.getTop() + to.getTop());
			}
			g.setClip(clip);
		}
		return pc + 1;
	}
}
