/*
 * Handler that maps the menu item name to pc + 1, which the menu later queues when that item is
 * chosen, then continues at next instead of pc + 1.
 */
package linguist.window.handler;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class WHOnMenuItem extends LHHandler {

  private WHMenu menu;
  private LVValue name;
  private int next;

	//
  // Public Constructor
	//

	public WHOnMenuItem(int line, WHMenu menu, LVValue name, int next) {
  	this.line = line;
  	this.menu = menu;
  	this.name = name;
  	this.next = next;
  }

	//
  // Public Methods
	//

	public int execute() throws LRError {
		menu.onAction(name, pc + 1);
		return next;
  }

}
