package linguist.basic.value;

import java.text.SimpleDateFormat;
import java.util.Date;

import linguist.value.LVValue;

/**
 * Used to implement the following Language English value:
 * <pre>
 *   the time
 * </pre>
 *
 * @see		linguist.basic.keyword.BKTime
 */
public class BVTime extends LVValue {
  private long divisor = 1;

  public BVTime() {
  }

  public BVTime(long divisor) {
    this.divisor = divisor;
  }

  public long getNumericValue() {
    // Milliseconds since the epoch, divided with truncation: a divisor of 1000 gives whole
    // seconds, and 0 throws ArithmeticException.
    return new Date().getTime() / divisor;
  }

  public String getStringValue() {
    return getTime();
  }

  public static String getTime() {
    // The divisor does not affect this. "kk" runs from 1 to 24, so midnight shows as 24.
    return new SimpleDateFormat("kk:mm:ss:SSS").format(new Date());
  }
}
