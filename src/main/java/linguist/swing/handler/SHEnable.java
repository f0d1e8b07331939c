/*
 * Turns a button or label on or off when the step runs by calling setEnabled on its component; the
 * two constructors differ only in the type they accept.
 */
package linguist.swing.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Enables or disables a button or a label.
 */
public class SHEnable extends LHHandler {
  private SHComponent component;
  private boolean enable;

  public SHEnable(int line, SHButton button, boolean enable) {
    this.line = line;
    this.component = button;
    this.enable = enable;
  }

  public SHEnable(int line, SHLabel label, boolean enable) {
    this.line = line;
    this.component = label;
    this.enable = enable;
  }

  public int execute() throws LRError {
    // getContentPane throws if the component has not been created yet.
    component.getContentPane().setEnabled(enable);
    return pc + 1;
  }
}
