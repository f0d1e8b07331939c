package linguist.window.value;

import linguist.runtime.LRError;
import linguist.value.LVValue;
import linguist.window.handler.WHList;

/**
 * Denne klasse returnerer antallet af elementer der er i listen.
 */

public class WVItemsInList extends LVValue {
  private WHList list;

  public WVItemsInList(WHList list) {
    this.list = list;
  }

  /**
   * The count is fetched on every call and never cached, so it follows list changes.
   */
  public long getNumericValue() throws LRError {
    return list.getItemCount();
  }

  public String getStringValue() throws LRError {
    return String.valueOf(getNumericValue());
  }
}
