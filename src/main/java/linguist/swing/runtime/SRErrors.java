package linguist.swing.runtime;

/**
 * Static message texts for runtime errors raised by swing values.
 */
public class SRErrors
{
  public SRErrors() {}
  
  public static java.lang.String doubleValue()
  {
    return "This is not a single value.";
  }
  
  public static java.lang.String notComponent()
  {
    return "Item is not a component.";
  }
}
