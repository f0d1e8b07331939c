package linguist.basic.keyword;

import linguist.basic.handler.BHPlaySound;
import linguist.basic.handler.BHSound;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * Play keyword.
 */
public class BKPlay extends LKHandler {
	/**
	 * Implement Play keyword.
	 * Syntax:
	 * play soundHandler (looped)
	 */
	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		if (isSymbol()) {
			if (getHandler() instanceof BHSound) {
				boolean looped = false;
				getNextToken();
				// "looped" is optional and sets the repeat flag.
				if (tokenIs("looped")) {
					looped = true;
				}
				else {
					// Without "looped", the token is pushed back for the next statement.
					unGetToken();
				}

				return new BHPlaySound(line, (BHSound) getHandler(),
					looped);
			}
			// A symbol that is not a sound is warned about, then null is returned.
			warning(this, LLErrors.inappropriateType(getToken()));
		}
		return null;
	}

	/**
	 * Get the keyword associated with this NonRunTimeHandler.
	 * @return keyword
	 */
	public String getKeyword() {
		return "play";
	}

	/**
	 * Other keywords for this keyword.
	 * @return other words.
	 */
	public String[] getOtherWords() {
		return null;
	}

	/** 
	 * Get a summary of this keyword.
	 * @return summary
	 */
	public String getSummary() {
		return "Play a sound.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}

}
