package linguist.basic.value;

import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the system name
 * </pre>
 *
 * @see		linguist.basic.keyword.BKSystemName
 */
public class BVSystemName extends LVValue {
  public long getNumericValue() {
    return 0;
  }

  public String getStringValue() {
    // The JVM's os.name property, e.g. "Linux".
    return System.getProperty("os.name");
  }
}
