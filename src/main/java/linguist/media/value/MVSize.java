/*
 * Holds a width and height as LVValues and converts them to integers on demand, either singly or
 * as a java.awt.Dimension.
 */
package linguist.media.value;

import java.awt.Dimension;

import linguist.runtime.LRError;
import linguist.value.LVConstant;
import linguist.value.LVValue;

public class MVSize extends LVValue
{
	LVValue width;
	LVValue height;
	
	/**
	 * Leaves width and height null; every getter then throws NullPointerException until they are
	 * assigned.
	 */
	public MVSize ()
	{
	}
	
	public MVSize (int width, int height)
	{
		this.width	= new LVConstant (width);
		this.height	= new LVConstant (height);
	}
	
	public MVSize (LVValue width, LVValue height)
	{
		this.width	= width;
		this.height	= height;
	}
	
	/**
	 * Each call reevaluates both values, so a Dimension reflects the values at that moment, such
	 * as 640 by 480.
	 */
	public Dimension getDimension () throws LRError
	{
		return (new Dimension (width.getIntegerValue (), height.getIntegerValue ()));
	}
	
	public int getHeight () throws LRError
	{
		return (height.getIntegerValue ());
	}
	
	public int getWidth () throws LRError
	{
		return (width.getIntegerValue ());
	}
}
