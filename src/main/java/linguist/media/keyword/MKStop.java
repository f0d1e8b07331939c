package linguist.media.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.media.handler.MHPlayer;
import linguist.media.handler.MHStop;

/**
 * STOP «player»
 */
public class MKStop extends LKHandler {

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
        return "stop";
    }

    /**
     * Return any additional words in the statement.
     */
    @Override
    public String[] getOtherWords() {
        // STOP takes no further words. It returns null here rather than an empty array.
        return null;
    }

    /**
     * Return a summary of the handler for this keyword.
     */
    @Override
    public String getSummary() {
        return "Stop a media stream.";
    }

    /**
     * Parse the STOP statement and return a handler for the keyword.
     */
    @Override
    public LHHandler handleKeyword() throws LLError {

        getNextToken();
        // A token that is not a symbol returns null without a warning.
        if (!isSymbol())
            return null;

        // A player symbol is the only form that produces a handler.
        if (getHandler() instanceof MHPlayer)
            return new MHStop(line, (MHPlayer) getHandler());

        // A symbol of any other type is warned about and gives null.
        warning(this, LLErrors.inappropriateType(getToken()));
        return null;
    }
}
