/*
 * Reports a component's current width, read from the component on each call. The string form is
 * the same number in decimal.
 */
package linguist.swing.value;

import linguist.runtime.LRError;
import linguist.swing.handler.SHComponent;
import linguist.value.LVValue;

public class SVWidth
  extends LVValue
{
  private SHComponent component;
  
  public SVWidth(SHComponent current)
  {
    component = current;
  }
  
  public long getNumericValue()
    throws LRError
  {
    return component.getWidth();
  }
  
  public String getStringValue()
    throws LRError
  {
    return String.valueOf(getNumericValue());
  }
}
