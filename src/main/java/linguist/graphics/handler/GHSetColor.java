/*
 * Sets the drawing color of the graphics context held in the program's queue data. The color is
 * built from three values that are read as integers each time the instruction runs.
 */
package linguist.graphics.handler;

import java.awt.Color;
import java.awt.Graphics;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class GHSetColor extends LHHandler {

	private LVValue red;
	private LVValue green;
	private LVValue blue;

	public GHSetColor(int line,LVValue red,LVValue green,LVValue blue){
		
		this.line = line;
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public int execute()throws LRError{
		
		// the color is only applied when the queue data is a graphics context
		
		Object queueData = program.getQueueData();

		// Each component must be 0 to 255, or the AWT Color constructor throws
		// IllegalArgumentException. For example, 255, 128, 0 gives orange.
		if(queueData instanceof Graphics){
			
			((Graphics)queueData).setColor(new Color(red.getIntegerValue(),green.getIntegerValue(),blue.getIntegerValue()));
		}
		return pc+1;
	}
}
