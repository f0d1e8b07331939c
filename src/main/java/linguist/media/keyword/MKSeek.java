package linguist.media.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.media.handler.MHPlayer;
import linguist.media.handler.MHSeek;

/**
 * SEEK «player» BY «time»|SEEK «player» TO «time»
 */
public class MKSeek extends LKHandler {

    /**
     * Return a description of the handler for this keyword.
     */
    @Override
    public String getDescription() {
        return LLErrors.noDescription();
    }

    /**
     * Return the keyword or keywords that select the handler.
     */
    @Override
    public String getKeyword() {
        return "seek";
    }

    /**
     * Return any additional words in the statement.
     */
    @Override
    public String[] getOtherWords() {
        return new String[] {"by", "to"};
    }

    /**
     * Return a summary of the handler for this keyword.
     */
    @Override
    public String getSummary() {
        return "Reposition a movie or other media stream.";
    }

    /**
     * Parse the SEEK statement and return a handler for the keyword.
     */
    @Override
    public LHHandler handleKeyword() throws LLError {

        getNextToken();
        // A token that is not a symbol returns null without a warning.
        if (!isSymbol())
            return null;

        if (getHandler() instanceof MHPlayer) {
            // Either BY or TO must follow the player. The last constructor argument is false for
            // BY and true for TO.
            getNextToken();
            if (tokenIs("by")) {
                getNextToken();
                return new MHSeek(line, (MHPlayer) getHandler(), getValue(), false);
            }
            else if (tokenIs("to")) {
                getNextToken();
                return new MHSeek(line, (MHPlayer) getHandler(), getValue(), true);
            }
            // Any other word is reported here. If dontUnderstandToken returns, the type warning
            // below is issued as well.
            dontUnderstandToken();
        }

        // Also reached for a symbol that is not a player, which returns null.
        warning(this, LLErrors.inappropriateType(getToken()));
        return null;
    }
}
