package linguist.basic.value;

import linguist.basic.runtime.BRBackground;
import linguist.runtime.LRProgram;
import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the file path of the backend
 * </pre>
 *
 * @see		linguist.basic.keyword.BKFilePath
 */
public class BVFilePath extends LVValue {
  /**
   * The program to which the file path refers.
   */
  LRProgram program;

  /**
   * Create a <tt>BVFilePath</tt> for the specified program.
   *
   * @param program the program
   */
  public BVFilePath(LRProgram program) {
    this.program = program;
  }

  /**
   * This value has no numeric form; it is always 0.
   */
  public long getNumericValue() { return 0; }

  /**
   * Reads the file path of the specified program.
   *
   * @return the file path of the program
   */
  public String getStringValue() {
    // The path comes from the background registered under "basic", which must be a BRBackground,
    // not from the program itself.
    return ((BRBackground)program.getBackground("basic")).getDirectory();
  }
}
