package linguist.swing.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.swing.value.SVColor;
import linguist.value.LVValue;

/**
 * Sets the title of a window, or its background to a color, an image or the image file named.
 */
public class SHSet extends LHHandler {
  private SHWindow window;
  private LVValue title;
  private Object background;

  public SHSet(int line, SHWindow window, LVValue title, Object background) {
    this.line = line;
    this.window = window;
    this.title = title;
    this.background = background;
  }

  public int execute() throws LRError {
    if (title != null)
      window.setTitle(title);
    else if (background instanceof SVColor)
      window.setBackground((SVColor) background);
    else if (background instanceof SHImage)
      window.setBackground((SHImage) background);
    else
      window.setBackground((LVValue) background);
    return pc + 1;
  }
}
