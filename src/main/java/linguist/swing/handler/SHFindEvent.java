package linguist.swing.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Makes the element of a component array that raised the current event the current element.
 */
public class SHFindEvent extends LHHandler {
  private SHComponent component;

  public SHFindEvent(int line, SHComponent component) {
    this.line = line;
    this.component = component;
  }

  public int execute() throws LRError {
    component.findEvent();
    return pc + 1;
  }
}
