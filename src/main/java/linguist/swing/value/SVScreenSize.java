/*
 * getSize returns this object itself rather than a copy.
 */
package linguist.swing.value;

import linguist.runtime.LRError;

public class SVScreenSize
  extends SVSize
{
  public SVScreenSize() {}
  
  public SVSize getSize()
    throws LRError
  {
    return this;
  }
}
