package linguist.swing.handler;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JToggleButton;

import linguist.runtime.LRError;
import linguist.swing.value.SVLocation;
import linguist.swing.value.SVSize;
import linguist.value.LVValue;

/**
 * A push button, or a toggle button when bit 0 of the type is set.
 */
public class SHButton extends SHSwingComponent {

  public void create(SHComponent container, int type, LVValue text, SVLocation location,
      SVSize size) throws LRError {
    AbstractButton button;
    if ((type & 1) != 0) {
      button = new JToggleButton(text.getStringValue());
    } else {
      button = new JButton(text.getStringValue());
    }
    create(button, container, location, size);
  }
}
