package linguist.swing.handler;

import javax.swing.AbstractButton;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Selects or deselects a button; only a toggle button shows it.
 */
public class SHSelect extends LHHandler {
  private SHButton button;
  private boolean select;

  public SHSelect(int line, SHButton button, boolean select) {
    this.line = line;
    this.button = button;
    this.select = select;
  }

  public int execute() throws LRError {
    ((AbstractButton) button.getContentPane()).setSelected(select);
    return pc + 1;
  }
}
