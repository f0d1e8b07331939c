package linguist.basic.value;

import linguist.value.LVValue;

/**
 * Used to implement English expressions such as:
 * <pre>
 *   the total memory
 * </pre>
 *
 * @see		linguist.basic.keyword.BKTotalMemory
 */
public class BVTotalMemory extends LVValue {
  /**
   * Asks for garbage collection first. totalMemory is the heap the JVM currently holds, in bytes,
   * not the memory in use.
   */
  public long getNumericValue() {
    Runtime r = Runtime.getRuntime();

    // Force a garbage collection run to free up Java memory...

    r.gc();

    // Retrieve the total memory information from Java.

    return r.totalMemory();
  }

  public String getStringValue() {
    return String.valueOf(getNumericValue());
  }
}
