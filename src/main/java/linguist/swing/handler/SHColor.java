package linguist.swing.handler;

import java.awt.Color;

import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;

/**
 * A color variable; each element holds the Color it was created with.
 */
public class SHColor extends LHVariableHandler {

  public Color getColor() throws LRError {
    return (Color) getData();
  }
}
