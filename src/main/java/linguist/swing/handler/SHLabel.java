package linguist.swing.handler;

import javax.swing.JLabel;

import linguist.runtime.LRError;
import linguist.swing.value.SVLocation;
import linguist.swing.value.SVSize;
import linguist.value.LVValue;

/**
 * A label; "on" a label runs when it is clicked.
 */
public class SHLabel extends SHSwingComponent {

  public void create(SHComponent container, LVValue text, SVLocation location, SVSize size)
      throws LRError {
    create(new JLabel(text.getStringValue()), container, location, size);
  }
}
