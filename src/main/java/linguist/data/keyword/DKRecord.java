/*
 * Declares record variables: getRuntimeClass gives a fresh DHRecord on each call, and the create,
 * delete, get and set keywords accept a symbol only when its handler is a DHRecord.
 */
package linguist.data.keyword;

import linguist.data.handler.DHRecord;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;

/**
 * Create a new symbol.
 *
 */
public class DKRecord extends LKVariableHandler {
	public String getDescription() {
		return LLErrors.noDescription();
	}
	public String getKeyword() {
		return "record";
	}
	public String[] getOtherWords() {
		return null;
	}
	public LHVariableHandler getRuntimeClass() {
		return new DHRecord();
	}
	public String getSummary() {
		return "Declare a database record variable.";
	}
}
