package linguist.media.keyword;

import java.awt.Cursor;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.media.MLErrors;
import linguist.media.handler.MHPlayer;
import linguist.media.handler.MHSet;

/**
 * SET [THE] CURSOR [OF «player»] TO DEFAULT | HAND | WAIT
 */
public class MKSet extends LKHandler {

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
        return "set";
    }

    /**
     * Return any additional words in the statement.
     */
    @Override
    public String[] getOtherWords() {
        return new String[] {"the", "cursor", "of", "to"};
    }

    /**
     * Return a summary of the handler for this keyword.
     */
    @Override
    public String getSummary() {
        return "Set an attribute of a media player.";
    }

    /**
     * Parse the SET statement and return a handler for the keyword.
     */
    @Override
    public LHHandler handleKeyword() throws LLError {

        // SET THE CURSOR [OF «player»] TO <cursor>
        skip("the");
        // THE is optional because of the skip above. Only the CURSOR attribute is handled, and any
        // other word returns null silently.
        if (tokenIs("cursor")) {
            // Stays null when there is no OF clause, and is passed to MHSet as null.
            MHPlayer player = null;
            getNextToken();
            if (tokenIs("of")) {
                getNextToken();
                // A non-symbol and a symbol that is not a player both give the same playerExpected
                // warning.
                if (!isSymbol()) {
                    warning(this, MLErrors.playerExpected(getToken()));
                    return null;
                }
                if (!(getHandler() instanceof MHPlayer)) {
                    warning(this, MLErrors.playerExpected(getToken()));
                    return null;
                }
                player = (MHPlayer) getHandler();
            }
            // TO is expected next. The word after it names the cursor.
            skip("to");
            int cursor;
            // Only DEFAULT, HAND and WAIT are recognised. Any other word quietly falls back to the
            // default cursor, so "set cursor to arrow" gives DEFAULT_CURSOR.
            if (tokenIs("default"))
                cursor = Cursor.DEFAULT_CURSOR;
            else if (tokenIs("hand"))
                cursor = Cursor.HAND_CURSOR;
            else if (tokenIs("wait"))
                cursor = Cursor.WAIT_CURSOR;
            else
                cursor = Cursor.DEFAULT_CURSOR;
            // The int is one of the predefined java.awt.Cursor type constants chosen above.
            return new MHSet(line, player, new Cursor(cursor));
        }

        return null;
    }
}
