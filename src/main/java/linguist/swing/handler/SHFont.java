package linguist.swing.handler;

import java.awt.Color;
import java.awt.Font;

import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.swing.value.SVFont;

/**
 * A font variable; each element holds the font and colour it was created with, as an SVFont.
 */
public class SHFont extends LHVariableHandler {

  public Font getFont() throws LRError {
    return ((SVFont) getData()).getFont();
  }

  public Color getColor() throws LRError {
    return ((SVFont) getData()).getColor();
  }
}
