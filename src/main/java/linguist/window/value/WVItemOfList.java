/*
 * Wraps one entry of a WHList as a value, fetching its text on each call by passing the item value
 * to the list.
 */
package linguist.window.value;

import linguist.runtime.LRError;
import linguist.value.LVValue;
import linguist.window.handler.WHList;

/**
 * A WVItemOfList represents an entry in the list.
 */

public class WVItemOfList extends LVValue {
  private WHList     list;
  private LVValue    item;

  public WVItemOfList(WHList list, LVValue item) {
    this.list = list;
    this.item = item;
  }

  public long getNumericValue() throws LRError {
    try {
      return Long.parseLong(getStringValue());
    } catch (NumberFormatException e) {
      // Text that is not a whole number, such as "abc" or "1.5", gives 0 instead of an error.
      return 0;
    }
  }

  public String getStringValue() throws LRError {
    return list.getItem(item);
  }

}
