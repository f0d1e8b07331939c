/*
 * A width and height pair that comes either from a component, read on each call, or from two
 * stored values. The component takes precedence; the stored values are used only when no component
 * is set.
 */
package linguist.swing.value;

import java.awt.Dimension;

import linguist.runtime.LRError;
import linguist.swing.handler.SHComponent;
import linguist.value.LVConstant;
import linguist.value.LVValue;

public class SVSize
  extends LVValue
{
  SHComponent component;
  LVValue width;
  LVValue height;
  
  public SVSize()
  {
    component = null;
  }
  
  public SVSize(int new_width, int new_height)
  {
    width = new LVConstant(new_width);
    height = new LVConstant(new_height);
  }
  
  public SVSize(SHComponent current)
  {
    component = current;
  }
  
  public SVSize(LVValue new_width, LVValue new_height)
  {
    width = new_width;
    height = new_height;
  }
  
  public Dimension getDimension()
    throws LRError
  {
    // Goes through getWidth and getHeight, so a subclass that overrides them changes this
    // dimension too.
    if (component != null)
      return new Dimension(getWidth(), getHeight());
    // Without a component, both width and height must have been given by a constructor.
    return new Dimension(width.getIntegerValue(), height.getIntegerValue());
  }
  
  public int getHeight()
    throws LRError
  {
    if (component != null) { return component.getHeight();
    }
    return height.getIntegerValue();
  }
  
  public int getWidth()
    throws LRError
  {
    if (component != null) { return component.getWidth();
    }
    return width.getIntegerValue();
  }
}
