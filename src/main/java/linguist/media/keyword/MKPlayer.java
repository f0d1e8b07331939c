package linguist.media.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.media.handler.MHPlayer;

/**
 * PLAYER
 */
public class MKPlayer extends LKVariableHandler {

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
        // Declares a player variable. The MHPlayer instances it creates are what the media
        // statements check for.
        return "player";
    }

    /**
     * Return any additional words in the statement.
     */
    @Override
    public String[] getOtherWords() {
        // The declaration takes no further words. It returns null here rather than an empty array,
        // as MKStop does.
        return null;
    }

    /**
     * Return a new handler of the type selected by this keyword.
     */
    @Override
    public LHVariableHandler getRuntimeClass() {
        // Each call builds a new MHPlayer, so no two declared players share one.
        return new MHPlayer();
    }

    /**
     * Return a summary of the handler for this keyword.
     */
    @Override
    public String getSummary() {
        return "Declare a player variable.";
    }
}
