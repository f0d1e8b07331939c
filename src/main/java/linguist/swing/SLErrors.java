package linguist.swing;

/**
 * Builds the messages for swing compile errors. The offending name is put in single quotes, so
 * windowExpected("x") gives: 'x' is not a window variable.
 */
public class SLErrors {

  public static String windowExpected(String n) {
    return "'" + n + "' is not a window variable.";
  }

  public static String containerExpected(String n) {
    return "'" + n + "' is not a container variable.";
  }

  public static String componentExpected(String n) {
    return "'" + n + "' is not a component variable.";
  }

  public static String buttonExpected(String n) {
    return "'" + n + "' is not a button, label or style variable.";
  }

  public static String styleExpected(String n) {
    return "'" + n + "' is not a style variable.";
  }

  public static String unknownBorderStyle(String n) {
    return "'" + n + "' is not a border style.";
  }

  public static String borderStyleRequired() {
    return "A border needs a style.";
  }

  public static String badImage(String fn) {
    return "I can't load the image '" + fn + "'.";
  }
}
