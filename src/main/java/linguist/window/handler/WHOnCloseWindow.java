/*
 * Handler that registers pc + 1, the handler right after this one, as the window's close code,
 * then continues at next instead of pc + 1.
 */
package linguist.window.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;

public class WHOnCloseWindow extends LHHandler {

  private WHWindow window;
  private int next;

	//
  // Public Constructor
	//

	public WHOnCloseWindow(int line, WHWindow window, int next) {
  	this.line = line;
  	this.window = window;
  	this.next = next;
  }

	//
  // Public Methods
	//

	public int execute() throws LRError {
		window.onWindowClose(pc + 1);
		return next;
  }

}
