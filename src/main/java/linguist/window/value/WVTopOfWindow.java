/*
 * Exposes the top edge of a WHWindow as a value, querying the window anew whenever it is read.
 */
package linguist.window.value;

import linguist.runtime.LRError;
import linguist.value.LVValue;
import linguist.window.handler.WHWindow;

/**
 * Et VtopofWindow returnerer vinduets Top.
 */

public class WVTopOfWindow extends LVValue {
  private WHWindow window;

  public WVTopOfWindow(WHWindow window) {
    this.window = window;
  }

  public long getNumericValue() throws LRError {
    return window.getTop();
  }

  /**
   * The text is the decimal form of the number, read afresh on each call.
   */
  public String getStringValue() throws LRError {
    return String.valueOf(getNumericValue());
  }
}
