package linguist.swing.value;

import linguist.handler.LHEvent;
import linguist.runtime.LRError;
import linguist.runtime.LRProgram;
import linguist.swing.handler.SHTextPanel;
import linguist.value.LVValue;

/**
 * Linguist value involving a target.
 * SVTarget extends LVValue.
 */
public class SVTarget
  extends LVValue
{
  LRProgram program;
  
  public SVTarget(LRProgram current_program)
  {
    program = current_program;
  }
  
  /** Always returns 0. */
  public long getNumericValue()
    throws LRError
  {
    return 0L;
  }
  
  /** Return the text panel's extra data at the event's index, or an empty string. */
  public String getStringValue()
    throws LRError
  {
    // A source that is not a text panel, or extra data that is not a String, is caught and gives
    // an empty string instead.
    try {
      LHEvent event = (LHEvent)program.getQueueData();
      SHTextPanel panel = (SHTextPanel)event.getSource();
      int index = event.getIndex();
      return (String)panel.getExtra(index);
    } catch (ClassCastException e) {}
    return "";
  }
}
