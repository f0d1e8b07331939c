package linguist.media.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.media.handler.MHHideControlComponent;
import linguist.media.handler.MHHideVisualComponent;
import linguist.media.handler.MHPlayer;

/**
 * HIDE «player» | HIDE CONTROLLER OF «player»
 */
public class MKHide extends LKHandler {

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
        return "hide";
    }

    /**
     * Return any additional words in the statement.
     */
    @Override
    public String[] getOtherWords() {
        return new String[] {"controller", "of"};
    }

    /**
     * Return a summary of the handler for this keyword.
     */
    @Override
    public String getSummary() {
        return "Hide a component of a media player.";
    }

    /**
     * Parse the HIDE statement and return a handler for the keyword.
     */
    @Override
    public LHHandler handleKeyword() throws LLError {
        // CONTROLLER selects the control component. Otherwise this token itself must be the
        // player.
        getNextToken();
        if (tokenIs("controller")) {
            // After OF, the current token is checked as the player.
            skip("of");
            // A non-symbol, or a symbol that is not a player, falls through to null without a
            // warning.
            if (isSymbol() && getHandler() instanceof MHPlayer)
                return new MHHideControlComponent(line, (MHPlayer) getHandler());
        }
        else {
            // For the plain form, the token read at the start must itself name a player.
            if (isSymbol() && getHandler() instanceof MHPlayer)
                return new MHHideVisualComponent(line, (MHPlayer) getHandler());
        }
        // Both forms end here on a bad player token, and neither gives a warning.
        return null;
    }
}
