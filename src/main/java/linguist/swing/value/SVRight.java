/*
 * Reports a component's right edge, asking the stored component again on every read, so the value
 * follows later moves.
 */
package linguist.swing.value;

import linguist.runtime.LRError;
import linguist.swing.handler.SHComponent;
import linguist.value.LVValue;

public class SVRight
  extends LVValue
{
  private SHComponent component;
  /**
   * Passed unchanged to getRight, which decides what an inset means.
   */
  private boolean inset;
  
  public SVRight(SHComponent current, boolean new_inset)
  {
    component = current;
    inset = new_inset;
  }
  
  public long getNumericValue()
    throws LRError
  {
    return component.getRight(inset);
  }
  
  public String getStringValue()
    throws LRError
  {
    return String.valueOf(getNumericValue());
  }
}
