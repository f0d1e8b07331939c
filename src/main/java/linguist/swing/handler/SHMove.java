/*
 * Holds one "move" statement in one of three forms and performs it on the component when the step
 * runs; execute chooses the form by which fields the constructor filled.
 */
package linguist.swing.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.swing.value.SVLocation;
import linguist.swing.value.SVScreenCenter;
import linguist.swing.value.SVSize;
import linguist.value.LVValue;

/**
 * Moves a component to a location, by a distance in a direction (1 left, 2 right, 3 up, 4 down),
 * or by a width and height.
 */
public class SHMove extends LHHandler {
  private SHComponent component;
  private SVLocation location;
  private LVValue distance;
  /**
   * 1 is left, 2 right and 3 up; any other value moves down.
   */
  private int direction;
  private SVSize size;

  public SHMove(int line, SHComponent component, SVLocation location) {
    this.line = line;
    this.component = component;
    this.location = location;
  }

  public SHMove(int line, SHComponent component, LVValue distance, int direction) {
    this.line = line;
    this.component = component;
    this.distance = distance;
    this.direction = direction;
  }

  public SHMove(int line, SHComponent component, SVSize size) {
    this.line = line;
    this.component = component;
    this.size = size;
  }

  public int execute() throws LRError {
    // The screen centre is tested before other locations because the component is centred on it
    // rather than having its corner placed there.
    if (location instanceof SVScreenCenter) {
      component.centerAt(location);
    } else if (location != null) {
      component.setLocation(location);
    } else if (size != null) {
      // A size moves the component rather than resizing it, so 10 by -5 shifts it 10 right and 5
      // up.
      component.moveBy(size.getWidth(), size.getHeight());
    } else if (direction == 1) {
      component.moveLeft(distance);
    } else if (direction == 2) {
      component.moveRight(distance);
    } else if (direction == 3) {
      component.moveUp(distance);
    } else {
      component.moveDown(distance);
    }
    return pc + 1;
  }
}
