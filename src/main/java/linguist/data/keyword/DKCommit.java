/*
 * Compiles the commit keyword straight into a DHCommit for the current line without reading more
 * tokens; getOtherWords returns null as the statement takes no extra words.
 */
package linguist.data.keyword;

import linguist.data.handler.DHCommit;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class DKCommit extends LKHandler {
public LHHandler handleKeyword() throws LLError {
	return new DHCommit(line);
}
	public String getDescription() {
		return LLErrors.noDescription();
	}
	public String getKeyword() {
		return "commit";
	}
	public String[] getOtherWords() {
		return null;
	}
	public String getSummary() {
		return "Commit all outstanding transactions.";
	}
}
