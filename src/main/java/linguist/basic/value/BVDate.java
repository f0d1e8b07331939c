package linguist.basic.value;

import java.util.Date;

import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the date of 34250
 * </pre>
 *
 * @see		linguist.basic.keyword.BKDate
 */
public class BVDate extends LVValue {
  LVValue value;

  public BVDate(LVValue value) {
    this.value = value;
  }

  public long getNumericValue() throws LRError {
    // The numeric form is the input number, unchanged.
    return value.getNumericValue();
  }

  public String getStringValue() throws LRError {
    // The number is read as milliseconds since the epoch and shown by Date.toString in the default
    // time zone.
    return new Date(value.getNumericValue()).toString();
  }
}
