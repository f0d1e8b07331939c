/*
 * Links one variable handler to another when executed, then continues at pc + 1.
 */
package linguist.basic.handler;

import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;

public class BHAlias extends LHHandler {
	private LHVariableHandler alias, variable;

	public BHAlias(int line, LHVariableHandler alias, LHVariableHandler variable) {
		this.line = line;
		this.alias = alias;
		this.variable = variable;
	}
	
	public int execute() throws LRError {
		// The call goes to alias with variable as argument, so the argument order decides which
		// side changes.
		alias.aliasTo(variable);
		return pc + 1;
	}
}
