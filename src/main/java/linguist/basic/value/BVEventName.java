package linguist.basic.value;

import linguist.handler.LHEvent;
import linguist.runtime.LRError;
import linguist.runtime.LRProgram;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the event's name
 * </pre>
 *
 * @see		linguist.basic.keyword.BKEventsName
 */
public class BVEventName extends LVValue {
  /**
   * The program owning this value.
   */
  LRProgram program;

  /**
   * Create a <tt>BVEventName</tt> value for the specified program.
   *
   * @param program the program
   */
  public BVEventName(LRProgram program) {
    this.program = program;
  }

  /**
   * This value has no numeric form; it is always 0.
   */
  public long getNumericValue() { return 0; }

  /**
   * Retrieve the name of the event that caused this program to wake up.
   *
   * @return the name of the event
   */
  public String getStringValue() throws LRError {
    // Requires the program's current queue data to be an LHEvent. Any other object throws
    // ClassCastException, and null throws NullPointerException.
    return ((LHEvent)program.getQueueData()).getSource().getEventName();
  }
}
