/*
 * Builds the fixed error texts of the window runtime, each static method quoting its argument, if
 * any, into one sentence without keeping any state.
 */
package linguist.window.runtime;

/**
 * This class contains static methods that return some error message.
 */

public class WRErrors {
  public static String noComponent(String component) {
    return "No component has been created for '" + component + "'.";
  }

  public static String noContainer(String container) {
    return "No container has been created for '" + container + "'.";
  }

  /**
   * Takes no argument because the text is the same whichever window was named.
   */
  public static String notComponent() {
    return "A window is not a component that can be placed.";
  }

  public static String nullComponent(String component) {
    return "Component '" + component + "' has not been created.";
  }
}
