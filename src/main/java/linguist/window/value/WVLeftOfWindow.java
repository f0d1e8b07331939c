/*
 * Exposes the left edge of a WHWindow as a value, asking the window afresh on each call.
 */
package linguist.window.value;

import linguist.runtime.LRError;
import linguist.value.LVValue;
import linguist.window.handler.WHWindow;

/**
 * Et VLeftofWindow returnerer vinduets venstre side.
 */

public class WVLeftOfWindow extends LVValue {
  private WHWindow window;

  public WVLeftOfWindow(WHWindow window) {
    this.window = window;
  }

  public long getNumericValue() throws LRError {
    return window.getLeft();
  }

  /**
   * The text is the decimal form of that same number, so both forms always agree.
   */
  public String getStringValue() throws LRError {
    return String.valueOf(getNumericValue());
  }
}
