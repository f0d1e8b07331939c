package linguist.basic.value;

import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the directory
 * </pre>
 *
 * @see		linguist.basic.keyword.BKDirectory
 */
public class BVDirectory extends LVValue {
  public long getNumericValue() {
    return 0;
  }

  public String getStringValue() {
    String result = System.getProperty("user.dir");

    // Guarantees a trailing separator so a file name can be appended directly. The text appended
    // is always "/".
    if (
      !result.endsWith(System.getProperty("file.separator"))
    ) result += "/";

    return result;
  }
}
