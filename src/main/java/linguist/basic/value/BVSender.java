package linguist.basic.value;

import linguist.runtime.LRMessage;
import linguist.runtime.LRProgram;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the sender
 * </pre>
 *
 * @see		linguist.basic.keyword.BKSender
 */
public class BVSender extends LVValue {
  public BVSender(LRProgram program) {
    this.program = program;
  }

  public long getNumericValue() { return 0; }

  public String getStringValue() {
    // The queue data must be an LRMessage with a caller. The result is the calling program's
    // script name.
    return ((LRMessage)program.getQueueData()).caller.getScriptName();
  }

  LRProgram program;
}
