/*
 * Gives the centre point of a component, recomputed from its current left, top, width and height
 * on each call.
 */
package linguist.swing.value;

import java.awt.Point;

import linguist.runtime.LRError;
import linguist.swing.handler.SHComponent;

public class SVCenterOf
  extends SVLocation
{
  private SHComponent component;
  
  public SVCenterOf(SHComponent current)
  {
    component = current;
  }
  
  public int getLeft()
    throws LRError
  {
    // Integer division truncates: left 10 and width 25 give 10 + 12 = 22.
    return component.getLeft() + component.getWidth() / 2;
  }
  
  public Point getLocation()
    throws LRError
  {
    return new Point(getLeft(), getTop());
  }
  
  public int getTop()
    throws LRError
  {
    return component.getTop() + component.getHeight() / 2;
  }
}
