package linguist.basic.value;

import linguist.runtime.LRError;
import linguist.runtime.LRProgram;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the param
 * </pre>
 *
 * @see		linguist.basic.keyword.BKParam
 */
public class BVParam extends LVValue {
  LRProgram program;

  public BVParam(LRProgram program) {
    this.program = program;
  }

  public long getNumericValue() throws LRError {
    return longValue();
  }

  public String getStringValue() throws LRError {
    // Only a String parameter is returned. Null or any other type of object gives "".
    Object param = program.getParam();

    if (param instanceof String) return (String)param;

    return "";
  }
}
