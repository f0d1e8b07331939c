package linguist.swing.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

/**
 * Registers the statements after this one (pc + 1) for an event, then jumps to next to skip
 * them. The event codes are those of SHComponent.
 */
public class SHOn extends LHHandler {
  private SHComponent component;
  private SHStyle style;
  private int code;
  private int next;

  public SHOn(int line, SHWindow window, int next) {
    this(line, window, SHComponent.CLOSE, next);
  }

  public SHOn(int line, SHComponent component, int code, int next) {
    this.line = line;
    this.component = component;
    this.code = code;
    this.next = next;
  }

  public SHOn(int line, SHButton button, int next) {
    this(line, button, SHComponent.ACTION, next);
  }

  public SHOn(int line, SHLabel label, int next) {
    this(line, label, SHComponent.CLICK, next);
  }

  public SHOn(int line, SHStyle style, int next) {
    this.line = line;
    this.style = style;
    this.next = next;
  }

  public int execute() throws LRError {
    if (style != null) {
      style.on(pc + 1);
    } else {
      component.on(code, pc + 1);
    }
    return next;
  }
}
