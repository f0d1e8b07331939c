/*
 * Inherits SVLocation's no-argument form, with no component or coordinates set.
 */
package linguist.swing.value;

public class SVScreenCenter
  extends SVLocation
{
  public SVScreenCenter() {}
}
