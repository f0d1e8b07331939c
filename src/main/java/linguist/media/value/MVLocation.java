/*
 * Holds a left and top coordinate pair as LVValues, resolved to integers only when getLeft or
 * getTop is called.
 */
package linguist.media.value;

import linguist.runtime.LRError;
import linguist.value.LVConstant;
import linguist.value.LVValue;

public class MVLocation extends LVValue
{
	LVValue left;
	LVValue top;
	
	/**
	 * Both coordinates stay null here, so calling a getter before they are assigned throws
	 * NullPointerException.
	 */
	public MVLocation ()
	{
	}
	
	public MVLocation (int left, int top)
	{
		this.left = new LVConstant (left);
		this.top	= new LVConstant (top);
	}
	
	public MVLocation (LVValue left, LVValue top)
	{
		this.left = left;
		this.top	= top;
	}
	
	public int getLeft () throws LRError
	{
		return (left.getIntegerValue ());
	}
	
	public int getTop () throws LRError
	{
		return (top.getIntegerValue ());
	}
}
