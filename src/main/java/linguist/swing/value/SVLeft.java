/*
 * Reports a component's left edge, asking the stored component again on every read, so the value
 * follows later moves.
 */
package linguist.swing.value;

import linguist.runtime.LRError;
import linguist.swing.handler.SHComponent;
import linguist.value.LVValue;

public class SVLeft
  extends LVValue
{
  private SHComponent component;
  /**
   * Passed unchanged to getLeft, which decides what an inset means.
   */
  private boolean inset;
  
  public SVLeft(SHComponent current, boolean use_inset)
  {
    component = current;
    inset = use_inset;
  }
  
  public long getNumericValue()
    throws LRError
  {
    return component.getLeft(inset);
  }
  
  public String getStringValue()
    throws LRError
  {
    return String.valueOf(getNumericValue());
  }
}
