/*
 * A value whose number is the record's count for the query, asked anew on each read; its string
 * form is that number in decimal.
 */
package linguist.data.value;

import linguist.data.handler.DHRecord;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class DVCount extends LVValue {

  private DHRecord record;
  private LVValue query;

  public DVCount(DHRecord r, LVValue q) {
    record = r;
    query = q;
  }

  public long getNumericValue() throws LRError {
    return record.count(query);
  }

  public String getStringValue() throws LRError {
    return String.valueOf(getNumericValue());
  }
}
