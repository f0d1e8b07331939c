/*
 * A value whose string form is the named field's value, read from the record on each call; numeric
 * reads go to longValue instead.
 */
package linguist.data.value;

import linguist.data.handler.DHRecord;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class DVField extends LVValue {

  private DHRecord record;
  private LVValue name;

  public DVField(DHRecord r, LVValue n) {
    record = r;
    name = n;
  }

  public long getNumericValue() throws LRError {
    return longValue();
  }

  public String getStringValue() throws LRError {
    return record.getFieldValue(name);
  }
}
