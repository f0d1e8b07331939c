/*
 * Declares port variables by supplying a new CHPort from getRuntimeClass on each call. That CHPort
 * type is what the other comms keywords test for with instanceof before building their handlers.
 */
package linguist.comms.keyword;

import linguist.comms.handler.CHPort;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

/**
 * Declare a port variable.
 */
public class CKPort extends LKVariableHandler {

	public String getDescription () {
		return LLErrors.noDescription();
	}

	public String getKeyword () {
		return "port";
	}

	public String[] getOtherWords () {
		return null;
	}

	public LHVariableHandler getRuntimeClass () {
		return new CHPort();
	}

	public String getSummary () {
		return "Declare a port variable.";
	}
}
