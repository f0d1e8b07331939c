/*
 * Gives the character of the key event held as the program's queue data, as a one-character
 * string. The numeric form is always 0.
 */
package linguist.swing.value;

import java.awt.event.KeyEvent;

import linguist.handler.LHEvent;
import linguist.runtime.LRError;
import linguist.runtime.LRProgram;
import linguist.value.LVValue;

public class SVKeyChar
  extends LVValue
{
  LRProgram program;
  
  public SVKeyChar(LRProgram current_program)
  {
    program = current_program;
  }
  
  public long getNumericValue()
    throws LRError
  {
    return 0L;
  }
  
  public String getStringValue()
    throws LRError
  {
    // The queue data must be an LHEvent wrapping a KeyEvent; anything else raises
    // ClassCastException.
    LHEvent event = (LHEvent)program.getQueueData();
    KeyEvent e = (KeyEvent)event.getEvent();
    return String.valueOf(e.getKeyChar());
  }
}
