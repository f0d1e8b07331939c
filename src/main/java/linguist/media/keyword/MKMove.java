package linguist.media.keyword;

import linguist.handler.LHHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.media.MLErrors;
import linguist.media.handler.MHMove;
import linguist.media.handler.MHPlayer;

/**
 * MOVE «player» LEFT | RIGHT | UP | DOWN BY «distance» | MOVE «player» BY «width» «height» | MOVE «player» TO «x» «y»
 */
public class MKMove extends MKHandler {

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
        return "move";
    }

    /**
     * Return any additional words in the statement.
     */
    @Override
    public String[] getOtherWords() {
        return new String[] {"up", "down", "left", "right", "by", "to"};
    }

    /**
     * Return a summary of the handler for this keyword.
     */
    @Override
    public String getSummary() {
        return "Move a component.";
    }

    /**
     * Parse the MOVE statement and return a handler for the keyword.
     */
    @Override
    public LHHandler handleKeyword() throws LLError {
        getNextToken();
        // Unlike most handlers here, a non-symbol gives a warning and not just null.
        if (!isSymbol()) {
            warning(this, LLErrors.dontUnderstand(getToken()));
            return null;
        }

        // A symbol that is not a player skips straight to the throw at the end.
        if (getHandler() instanceof MHPlayer) {
            MHPlayer player = (MHPlayer) getHandler();
            // 0 = no direction, 1 = left, 2 = right, 3 = up, 4 = down
            int direction = 0;
            // The direction word is optional. If it is absent, the token is pushed back so it is
            // read again as BY or TO.
            getNextToken();
            if (tokenIs("left"))
                direction = 1;
            else if (tokenIs("right"))
                direction = 2;
            else if (tokenIs("up"))
                direction = 3;
            else if (tokenIs("down"))
                direction = 4;
            else
                unGetToken();
            getNextToken();
            if (tokenIs("by")) {
                // With a direction, BY takes one distance ("move p left by 10"). Without one, it
                // takes two values ("move p by 10 20").
                if (direction != 0)
                    return new MHMove(line, player, getNextValue(), direction);
                return new MHMove(line, player, getNextSize());
            }
            else if (tokenIs("to"))
                return new MHMove(line, player, getNextLocation());
            else
                dontUnderstandToken();
        }

        // Reached for a symbol that is not a player, and also when dontUnderstandToken returns.
        throw new LLError(MLErrors.playerExpected(getToken()));
    }
}
