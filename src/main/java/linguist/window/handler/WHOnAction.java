/*
 * Handler that registers pc + 1, the handler right after this one, as the component's action code,
 * then continues at next instead of pc + 1.
 */
package linguist.window.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class WHOnAction extends LHHandler {

  private WHComponent component;
  private int next;

	//
  // Public Constructor
	//

	public WHOnAction(int line, WHComponent component, int next) {
  	this.line = line;
  	this.component = component;
  	this.next = next;
  }

	//
  // Public Methods
	//

	public int execute() throws LRError {
		component.onAction(pc + 1);
		return next;
  }

}
