package linguist.swing.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.swing.value.SVLocation;

/**
 * Moves a component so that its centre lies on a location.
 */
public class SHCenter extends LHHandler {
  private SHComponent component;
  private SVLocation location;

  public SHCenter(int line, SHComponent component, SVLocation location) {
    this.line = line;
    this.component = component;
    this.location = location;
  }

  public int execute() throws LRError {
    component.centerAt(location);
    return pc + 1;
  }
}
