/*
 * Reports a component's top edge, asking the stored component again on every read, so the value
 * follows later moves.
 */
package linguist.swing.value;

import linguist.runtime.LRError;
import linguist.swing.handler.SHComponent;
import linguist.value.LVValue;

public class SVTop
  extends LVValue
{
  private SHComponent component;
  /**
   * Passed unchanged to getTop, which decides what an inset means.
   */
  private boolean inset;
  
  public SVTop(SHComponent current, boolean use_inset)
  {
    component = current;
    inset = use_inset;
  }
  
  public long getNumericValue()
    throws LRError
  {
    return component.getTop(inset);
  }
  
  public String getStringValue()
    throws LRError
  {
    return String.valueOf(getNumericValue());
  }
}
