package linguist.swing.handler;

import linguist.handler.LHEvent;
import linguist.handler.LHVariableHandler;

/**
 * A text style: its name marks words in a text panel (see SHTextPanel), and "on" a style runs
 * when such words are clicked.
 */
public class SHStyle extends LHVariableHandler {
  private int onClick;

  public void on(int label) {
    onClick = label;
  }

  void fire(LHEvent event) {
    if (onClick != 0) {
      addQueue(onClick, event);
    }
  }
}
