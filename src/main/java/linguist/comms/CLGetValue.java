/*
 * Resolves the current token as a port variable while compiling a value. When the symbol found is
 * a port, it returns a value wrapping that port and clears numeric, so isString then reports true.
 */
package linguist.comms;

import linguist.comms.handler.CHPort;
import linguist.comms.value.CVPort;
import linguist.handler.LHHandler;
import linguist.main.LLCompiler;
import linguist.main.LLError;
import linguist.main.LLGetValue;
import linguist.value.LVValue;

/**
 * getValue() to get comms specific values such as
 * ports.
 */
public class CLGetValue extends LLGetValue {


	public LVValue getValue (LLCompiler compiler) throws LLError {
		LHHandler value;

		this.compiler = compiler;

		// A known symbol that is not a port draws a warning naming the token. That case and an
		// unknown symbol both return null.
		if ((value = findSymbol()) != null) {
			if (value instanceof CHPort) {
				numeric = false;
				return new CVPort((CHPort)value);
			}

			warning(this, CLErrors.portExpected(getToken()));
		}

		return null;	
	}

	public boolean isNumeric () {
		return (numeric);
	}

	public boolean isString () {
		return (!numeric);
	}

}
