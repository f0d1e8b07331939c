package linguist.media.keyword;

import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.media.MLErrors;
import linguist.media.handler.MHCreatePlayer;
import linguist.media.handler.MHPlayer;
import linguist.swing.handler.SHComponent;
import linguist.value.LVValue;

/**
 * CREATE «player» IN «container» [AT «left» «top»] [SIZE «width» «height»]
 */
public class MKCreate extends LKHandler {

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
        return "create";
    }

    /**
     * Return any additional words in the statement.
     */
    @Override
    public String[] getOtherWords() {
        return new String[] {"media", "at", "size", "in"};
    }

    /**
     * Return a summary of the handler for this keyword.
     */
    @Override
    public String getSummary() {
        return "Create a media player.";
    }

    /**
     * Parse the CREATE statement and return a handler for the keyword.
     */
    @Override
    public LHHandler handleKeyword() throws LLError {
        LVValue left = null, top = null, width = null, height = null;

        // Reads the player name. A token that is not a symbol ends the parse with null and no
        // warning.
        getNextToken();
        if (!isSymbol())
            return null;
        LHHandler handler = getHandler();
        // The symbol must be a declared player. Any other variable type is warned about rather
        // than thrown.
        if (!(handler instanceof MHPlayer)) {
            warning(this, MLErrors.playerExpected(getToken()));
            return null;
        }
        // Consumes IN. The container symbol is expected to be the current token after this.
        skip("in");

        if (!isSymbol()) {
            dontUnderstandToken();
            warning(this, MLErrors.containerExpected(getToken()));
            return null;
        }
        // Unlike the player checks above, a symbol that is not a Swing component throws instead of
        // warning.
        if (!(getHandler() instanceof SHComponent))
            throw new LLError(MLErrors.containerExpected(getToken()));
        SHComponent container = (SHComponent) getHandler();

        // AT and SIZE are both optional and may come in either order. If one repeats, its later
        // values replace the earlier ones. Each clause reads its keyword plus two values.
        while (true) {
            getNextToken();
            if (tokenIs("at")) {
                getNextToken();
                left = getValue();
                getNextToken();
                top = getValue();
            }
            else if (tokenIs("size")) {
                getNextToken();
                width = getValue();
                getNextToken();
                height = getValue();
            }
            else
                break;
        }

        // The loop always reads one token past the last clause, so that token is pushed back for
        // the next statement.
        unGetToken();
        // Coordinates from an omitted clause are passed on as null.
        return new MHCreatePlayer(line, (MHPlayer) handler, container, left, top, width, height);
    }
}
