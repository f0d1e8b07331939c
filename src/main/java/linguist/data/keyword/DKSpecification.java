/*
 * Declares specification variables: getRuntimeClass gives a fresh DHSpecification on each call,
 * and DKSet accepts one only when the symbol's handler is a DHSpecification.
 */
package linguist.data.keyword;

import linguist.data.handler.DHSpecification;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

/**
 * Declare a specification.
 *
 */
public class DKSpecification extends LKVariableHandler {
	public String getDescription() {
		return LLErrors.noDescription();
	}
	public String getKeyword() {
		return "specification";
	}
	public String[] getOtherWords() {
		return null;
	}
	public LHVariableHandler getRuntimeClass() {
		return new DHSpecification();
	}
	public String getSummary() {
		return "Declare a database record specification.";
	}
}
