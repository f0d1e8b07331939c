package linguist.basic.value;

import linguist.value.LVValue;

/**
 * Used to implement English expressions such as:
 * <pre>
 *   the free memory
 * </pre>
 *
 * @see		linguist.basic.keyword.BKFreeMemory
 */
public class BVFreeMemory extends LVValue {
  /**
   * Each call asks for garbage collection first, so it is slow. The result is the free bytes in
   * the JVM heap, not in the system.
   */
  public long getNumericValue() {
    Runtime r = Runtime.getRuntime();

    // Force a garbage collection run to free up Java memory...

    r.gc();

    // Retrieve the free memory information from Java.

    return r.freeMemory();
  }

  public String getStringValue() {
    return String.valueOf(getNumericValue());
  }
}
