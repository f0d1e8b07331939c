/*
 * Reports the screen width as a value, read through the AWT toolkit of a newly made Frame on every
 * call.
 */
package linguist.window.value;

import java.awt.Dimension;
import java.awt.Frame;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Et VWIdthOfScreen returnere skrmens bredde
 */
public class WVWidthOfScreen extends LVValue {
  public long getNumericValue() throws LRError {
    Dimension dim = new Frame().getToolkit().getScreenSize();
    return dim.width;
  }

  /**
   * The text is the decimal form of the width.
   */
  public String getStringValue() throws LRError {
    return String.valueOf(getNumericValue());
  }
}
