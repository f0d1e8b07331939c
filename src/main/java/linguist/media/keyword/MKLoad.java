package linguist.media.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.media.handler.MHLoadMedia;
import linguist.media.handler.MHPlayer;

/**
 * LOAD «player» FROM «url»
 */
public class MKLoad extends LKHandler {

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
        return "load";
    }

    /**
     * Return any additional words in the statement.
     */
    @Override
    public String[] getOtherWords() {
        return new String[] {"from"};
    }

    /**
     * Return a summary of the handler for this keyword.
     */
    @Override
    public String getSummary() {
        return "Load a media file.";
    }

    /**
     * Parse the LOAD statement and return a handler for the keyword.
     */
    @Override
    public LHHandler handleKeyword() throws LLError {
        getNextToken();
        // Only a player symbol qualifies. Anything else returns null without a warning.
        if (isSymbol() && getHandler() instanceof MHPlayer) {
            // FROM must follow the player. The value after it becomes the media location given to
            // MHLoadMedia.
            skip("from");
            return new MHLoadMedia(line, (MHPlayer) getHandler(), getValue());
        }
        return null;
    }
}
