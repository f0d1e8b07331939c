/*
 * A location whose coordinates come from one of three sources, checked in order: a component, then
 * stored left and top values, then the origin. A set component always wins. The no-argument
 * constructor leaves every field null, so it reports 0,0. SVCenterOf overrides the getters to
 * compute from its own component.
 */
package linguist.swing.value;

import java.awt.Point;

import linguist.runtime.LRError;
import linguist.swing.handler.SHComponent;
import linguist.value.LVConstant;
import linguist.value.LVValue;

public class SVLocation
  extends LVValue
{
  private SHComponent component;
  private LVValue left;
  private LVValue top;
  
  public SVLocation()
  {
  }
  
  public SVLocation(int newLeft, int newTop)
  {
    left = new LVConstant(newLeft);
    top = new LVConstant(newTop);
  }
  
  public SVLocation(SHComponent current)
  {
    component = current;
  }
  
  public SVLocation(LVValue new_left, LVValue new_top)
  {
    left = new_left;
    top = new_top;
  }
  
  public int getLeft()
    throws LRError
  {
    if (component != null) { return component.getLeft();
    }
    // Left and top are checked separately, so if only one value is set, the other getter returns
    // 0.
    if (left != null) { return left.getIntegerValue();
    }
    return 0;
  }
  
  public Point getLocation()
    throws LRError
  {
    if (component != null) { return component.getLocation();
    }
    // Here both values must be present. If either is null the result is 0,0, even though getLeft
    // or getTop alone could still return a value.
    if ((left != null) && (top != null))
      return new Point(left.getIntegerValue(), top.getIntegerValue());
    return new Point(0, 0);
  }
  
  public int getTop()
    throws LRError
  {
    if (component != null) { return component.getTop();
    }
    if (top != null) { return top.getIntegerValue();
    }
    return 0;
  }
}
