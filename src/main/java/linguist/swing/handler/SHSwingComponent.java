package linguist.swing.handler;

import java.awt.Component;
import java.awt.Container;

import linguist.runtime.LRError;
import linguist.swing.runtime.SRErrors;
import linguist.swing.value.SVLocation;
import linguist.swing.value.SVSize;

/**
 * Base of the components that are created in a window: buttons, labels and text panels.
 */
public class SHSwingComponent extends SHComponent {

  /**
   * Places a new component in its container at the location, with the size given or else its
   * preferred size. A component added later lies above those added before.
   */
  protected void create(Component component, SHComponent container, SVLocation location,
      SVSize size) throws LRError {
    if (container == null) {
      throw new LRError(SRErrors.notComponent());
    }
    component.setLocation(location.getLeft(), location.getTop());
    component.setSize(size != null ? size.getDimension() : component.getPreferredSize());
    create(component);
    if (container instanceof SHWindow) {
      ((SHWindow) container).addComponent(this);
    } else {
      Container c = container.getContentPane();
      c.add(component, 0);
      c.repaint();
    }
  }
}
