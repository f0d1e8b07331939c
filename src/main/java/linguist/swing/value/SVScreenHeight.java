/*
 * Reports the screen height in pixels from a newly created Frame's toolkit, read again on each
 * call.
 */
package linguist.swing.value;

import java.awt.Frame;

import linguist.runtime.LRError;
import linguist.value.LVValue;

public class SVScreenHeight
  extends LVValue
{
  public SVScreenHeight() {}
  
  public long getNumericValue()
    throws LRError
  {
    Frame frame = new Frame();
    return frame.getToolkit().getScreenSize().height;
  }
  
  public String getStringValue()
    throws LRError
  {
    return String.valueOf(getNumericValue());
  }
}
