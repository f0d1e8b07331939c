package linguist.basic.value;

import linguist.basic.handler.BHSocket;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   host = the socket timing out after 1000 milliseconds
 * </pre>
 *
 * @see		linguist.basic.keyword.BKSocket
 */
public class BVSocket extends LVValue {
  private BHSocket socket;

  public BVSocket(BHSocket socket) {
    this.socket = socket;
  }

  public long getNumericValue() throws LRError {
    return longValue();
  }

  public String getStringValue() throws LRError {
    // Calls the socket's getInput on every evaluation; nothing is stored here.
    return socket.getInput();
  }
}
