/*
 * Handler that registers pc + 1, the handler right after this one, as the component's mouse-click
 * code, then continues at next instead of pc + 1.
 */
package linguist.window.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class WHOnMouseClick extends LHHandler {

  private WHComponent component;
  private int next;

	//
  // Public Constructor
	//

	public WHOnMouseClick(int line, WHComponent component, int next) {
  	this.line = line;
  	this.component = component;
  	this.next = next;
  }

	//
  // Public Methods
	//

	public int execute() throws LRError {
		component.onMouseClick(pc + 1);
		return next;
  }

}
