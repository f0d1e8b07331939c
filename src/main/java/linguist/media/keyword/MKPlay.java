package linguist.media.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.media.handler.MHPlay;
import linguist.media.handler.MHPlayer;
import linguist.value.LVValue;

/**
 * PLAY «player» [FROM <time>] [TO <time>]
 */
public class MKPlay extends LKHandler {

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
        return "play";
    }

    /**
     * Return any additional words in the statement.
     */
    @Override
    public String[] getOtherWords() {
        return new String[] {"from", "to"};
    }

    /**
     * Return a summary of the handler for this keyword.
     */
    @Override
    public String getSummary() {
        return "Start a movie or other media stream.";
    }

    /**
     * Parse the PLAY statement and return a handler for the keyword.
     */
    @Override
    public LHHandler handleKeyword() throws LLError {
        LVValue start = null, finish = null;

        getNextToken();
        // A token that is not a symbol returns null without a warning.
        if (!isSymbol())
            return null;

        if (getHandler() instanceof MHPlayer) {
            MHPlayer player = (MHPlayer) getHandler();
            // FROM and TO are each optional but must come in that order. Any token that does not
            // match is pushed back.
            getNextToken();
            if (tokenIs("from")) {
                getNextToken();
                start = getValue();
            }
            else
                unGetToken();
            // Once FROM is parsed, this reads the token after the start value. Otherwise it reads
            // the same token again.
            getNextToken();
            if (tokenIs("to")) {
                getNextToken();
                finish = getValue();
            }
            else
                unGetToken();
            // Bounds that were left out are passed on as null.
            return new MHPlay(line, player, start, finish);
        }

        // Only a symbol that is not a player reaches this warning.
        warning(this, LLErrors.inappropriateType(getToken()));
        return null;
    }
}
