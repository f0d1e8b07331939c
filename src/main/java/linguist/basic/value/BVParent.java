package linguist.basic.value;

import linguist.runtime.LRProgram;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the parent
 * </pre>
 *
 * @see		linguist.basic.keyword.BKParent
 */
public class BVParent extends LVValue {
  /**
   * The program within which this value is contained, and whose parent's
   * name we wish to retrieve.
   */
  LRProgram program;

  public BVParent(LRProgram program) {
    this.program = program;
  }

  /**
   * This value has no numeric form; it is always 0.
   */
  public long getNumericValue() { return 0; }

  /**
   * Retrieve the name of the specified program's parent.
   *
   * @return the name of the program's parent
   */
  public String getStringValue() {
    LRProgram parent = program.getParent();

    // A program without a parent, such as the top-level one, gives "".
    return parent == null ? "" : parent.getScriptName();
  }
}
