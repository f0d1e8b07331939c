/*
 * Supplies fixed error-message strings through static methods, so callers need no instance.
 */
package linguist.swing.runtime;

public class SRErrors
{
  public SRErrors() {}
  
  public static String doubleValue()
  {
    return "This is not a single value.";
  }
  
  public static String notComponent()
  {
    return "Item is not a component.";
  }
}
