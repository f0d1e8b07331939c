/*
 * Gives the mouse x or y of the current queue event, chosen by the top flag, measured from inside
 * the source component's insets.
 */
package linguist.swing.value;

import java.awt.Container;
import java.awt.event.MouseEvent;

import linguist.handler.LHEvent;
import linguist.runtime.LRError;
import linguist.runtime.LRProgram;
import linguist.value.LVValue;

public class SVMouse
  extends LVValue
{
  private LRProgram program;
  private boolean top;
  
  public SVMouse(LRProgram current_program, boolean use_top)
  {
    program = current_program;
    top = use_top;
  }
  
  public long getNumericValue()
    throws LRError
  {
    LHEvent event = (LHEvent)program.getQueueData();
    MouseEvent e = (MouseEvent)event.getEvent();
    // For example, a click at y 40 in a container with a top inset of 25 yields 15. The source
    // component must be a Container or the cast fails.
    if (top) { return e.getY() - ((Container)e.getComponent()).getInsets().top;
    }
    return e.getX() - ((Container)e.getComponent()).getInsets().left;
  }
  
  public String getStringValue()
    throws LRError
  {
    return String.valueOf(getNumericValue());
  }
}
