/*
 * Serializable bounds of the debugger's three windows, written to and read from LDB.prefs; the
 * constructor supplies defaults.
 */
package linguist.debug;

import java.awt.Rectangle;
import java.io.Serializable;

public class LDPrefs
  implements Serializable
{
  LDPrefs () {
    varsBounds = new Rectangle (40, 40, 300, 200);
    scriptBounds = new Rectangle (340, 40, 300, 200);
    moduleBounds = new Rectangle (340, 240, 300, 200);
  }

  Rectangle varsBounds;
  Rectangle scriptBounds;
  Rectangle moduleBounds;
}
