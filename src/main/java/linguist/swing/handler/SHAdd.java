/*
 * Applies a style to a text panel at run time by handing the stored style to the panel's addStyle,
 * then continues with the next step.
 */
package linguist.swing.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Adds a style to a text panel.
 */
public class SHAdd extends LHHandler {
  private SHTextPanel panel;
  private SHStyle style;

  public SHAdd(int line, SHTextPanel panel, SHStyle style) {
    this.line = line;
    this.panel = panel;
    this.style = style;
  }

  public int execute() throws LRError {
    panel.addStyle(style);
    return pc + 1;
  }
}
