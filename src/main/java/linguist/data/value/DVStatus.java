/*
 * A value whose string form is the status of the program's "data" background, fetched on each
 * read; that background must be a DRBackground or the cast throws.
 */
package linguist.data.value;

import linguist.data.runtime.DRBackground;
import linguist.runtime.LRError;
import linguist.runtime.LRProgram;
import linguist.value.LVValue;

public class DVStatus extends LVValue {

  private LRProgram program;

  public DVStatus(LRProgram program) {
    this.program = program;
  }

  public long getNumericValue() throws LRError {
    return longValue();
  }

  public String getStringValue() throws LRError {
    return ((DRBackground)program.getBackground("data")).getStatus();
  }
}
