package linguist.window.value;

import linguist.runtime.LRError;
import linguist.value.LVValue;
import linguist.window.handler.WHList;

/**
 * Gives the selected index of a WHList as a value, though its text form is built from the
 * inherited getIntegerValue.
 */
public class WVSelectedItemInList extends LVValue {
  private WHList list;

  public WVSelectedItemInList(WHList list) {
    this.list = list;
  }

  public long getNumericValue() throws LRError {
    return list.getSelectedIndex();
  }

  public String getStringValue() throws LRError {
    return String.valueOf(getIntegerValue());
  }
}
