/*
 * A statement that, when run, passes its fixed flag to the component's setVisible and then goes on
 * to the next instruction, pc + 1.
 */
package linguist.swing.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Shows or hides a component.
 */
public class SHSetVisible extends LHHandler {
  private SHComponent component;
  private boolean visible;

  public SHSetVisible(int line, SHComponent component, boolean visible) {
    this.line = line;
    this.component = component;
    this.visible = visible;
  }

  public int execute() throws LRError {
    component.setVisible(visible);
    return pc + 1;
  }
}
