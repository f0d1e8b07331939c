package linguist.basic.keyword;

import linguist.basic.handler.BHBuffer;
import linguist.basic.handler.BHHashtable;
import linguist.basic.handler.BHLoad;
import linguist.basic.handler.BHSound;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * Load keyword.
 */
public class BKLoad extends LKHandler {
	/**
	 * Implement Load keyword.
	 * Syntax:
	 * load sound from filename
	 * load buffer from filename
	 * load hashtable from filename
	 */
	public LHHandler handleKeyword() throws LLError {
		getNextToken();
		if (isSymbol()) {
			// The branches are tested in the order buffer, hashtable, sound.
			if (getHandler() instanceof BHBuffer) {
				skip("from");
				return new BHLoad(line, (BHBuffer) getHandler(), getValue());
			}
			else if (getHandler() instanceof BHHashtable) {
				skip("from");
				LVValue v = null;
				// For hashtables only, a value that fails to parse yields null instead of
				// propagating the LLError.
				try {
					v = getValue();
				}
				catch (LLError e) {
					return null;
				}
				return new BHLoad(line, (BHHashtable) getHandler(), v);
			}
			else if (getHandler() instanceof BHSound) {
				skip("from");
				return new BHLoad(line, (BHSound) getHandler(), getValue());
			}
		}
		// A non-symbol or another handler type yields null without a warning.
		return null;
	}

	/**
	 * Get the keyword associated with this NonRunTimeHandler.
	 * @return keyword
	 */
	public String getKeyword() {
		return "load";
	}

	/**
	 * Other keywords for this keyword.
	 * @return other words.
	 */
	public String[] getOtherWords() {
		return new String[]{ "from" };
	}

	/** 
	 * Get a summary of this keyword.
	 * @return summary
	 */
	public String getSummary() {
		return "Load a sound file.";
	}

	/**
	 * Get a description of this keyword.
	 * @return description
	 */
	public String getDescription() {
		return LLErrors.noDescription();
	}
}
