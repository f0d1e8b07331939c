package linguist.basic.keyword;

import java.util.Vector;

import linguist.basic.handler.BHGoto;
import linguist.basic.handler.BHIf;
import linguist.condition.LCCondition;
import linguist.handler.LHFlag;
import linguist.handler.LHHandler;
import linguist.handler.LHNoop;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * If keyword.
 */
public class BKIf extends LKHandler {
	/**
	 * If handler.
	 */
	public LHHandler handleKeyword() throws LLError {
		String endKeyword = "";
		Vector pcs = new Vector();
		Vector conds = new Vector();
		// Each condition gets a placeholder slot. The slot is replaced once the then and else
		// targets are known.
		pcs.addElement(new Integer(getPC()));
		addCommand(new LHNoop(0));
		conds.addElement(getCondition());

		getNextToken();
		// Only the first joining word is kept, and the loop runs while later tokens match it, so
		// "and" and "or" cannot be mixed.
		if (tokenIs("and") || tokenIs("or")) {
			endKeyword = getToken();
		}
		while (tokenIs(endKeyword)) {
			pcs.addElement(new Integer(getPC()));
			addCommand(new LHNoop(0));
			conds.addElement(getCondition());
			getNextToken();
		}

		unGetToken();
		// Deal with statements.

		int thenPC = getPC();
		doKeyword();
		int elsePC = getPC();

		getNextToken();
		if (tokenIs("else")) {
			// Deal with else statement
			int gotoPC = getPC();
			addCommand(new LHNoop(0));
			// The else body starts after the goto slot, so the then body jumps over it.
			elsePC++;
			doKeyword();
			setCommandAt(new BHGoto(line, getPC(), false), gotoPC);
		}
		else {
			unGetToken();
		}

		// Go back and set up the crap here.

		for (int i = 0; i < pcs.size(); i++) {
			int pc = ((Integer) pcs.elementAt(i)).intValue();
			LCCondition condition = (LCCondition) conds.elementAt(i);

			// The last condition alone picks between the then and else branches.
			if (i == pcs.size() - 1) {
				// Last one.
				setCommandAt(new BHIf(line, condition, thenPC, elsePC), pc);
			}
			else {
				// pc + 1 relies on the next condition's placeholder directly following this one.
				if (endKeyword.equals("and")) {
					setCommandAt(new BHIf(line, condition, pc + 1, elsePC), pc);
				}
				else {
					setCommandAt(new BHIf(line, condition, thenPC, pc + 1), pc);
				}
			}

		}

		// Commands were added in place, so a flag is returned instead of one handler.
		return new LHFlag();
	}

	/**
	 * Get the keyword associated with this NonRunTimeHandler.
	 * @return keyword
	 */
	public String getKeyword() {
		return "if";
	}

	/**
	 * Other keywords for this keyword.
	 * @return other words.
	 */
	public String[] getOtherWords() {
		return new String[]{ "and", "or", "else" };
	}

	/** 
	 * Get a summary of this keyword.
	 * @return summary
	 */
	public String getSummary() {
		return "Implement a conditional structure.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}

}
