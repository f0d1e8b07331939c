package linguist.basic.value;

import linguist.runtime.LRError;
import linguist.runtime.LRMessage;
import linguist.runtime.LRProgram;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the message
 * </pre>
 *
 * @see		linguist.basic.keyword.BKMessage
 */
public class BVMessage extends LVValue {
  public BVMessage(LRProgram program) {
    this.program = program;
  }

  public long getNumericValue() throws LRError {
    return longValue();
  }

  public String getStringValue() {
    // The queue data must be an LRMessage or null. Null gives an empty string, and any other
    // object throws ClassCastException.
    LRMessage message = (LRMessage)program.getQueueData();

    return message == null ? "" : message.message;
  }

  LRProgram program;
}
