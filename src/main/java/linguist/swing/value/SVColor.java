package linguist.swing.value;

import java.awt.Color;

import linguist.handler.LHData;
import linguist.runtime.LRError;
import linguist.swing.handler.SHColor;
import linguist.value.LVValue;

/**
 * A colour given as a fixed Color, as a color variable, or as red, green and blue values (0 to
 * 255) that are read when the colour is asked for.
 */
public class SVColor extends LHData {
  private Color color;
  private SHColor variable;
  private LVValue red, green, blue;

  public SVColor(Color color) {
    this.color = color;
  }

  public SVColor(SHColor variable) {
    this.variable = variable;
  }

  public SVColor(LVValue red, LVValue green, LVValue blue) {
    this.red = red;
    this.green = green;
    this.blue = blue;
  }

  public Color getColor() throws LRError {
    if (variable != null) {
      return variable.getColor();
    }
    if (color != null) {
      return color;
    }
    return new Color(red.getIntegerValue(), green.getIntegerValue(), blue.getIntegerValue());
  }
}
