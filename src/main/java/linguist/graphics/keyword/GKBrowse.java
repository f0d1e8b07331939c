/*
 * Compiles "browse <value> using <browser>" into a GHBrowse step that opens the given address in
 * the named browser variable.
 */
package linguist.graphics.keyword;

import linguist.graphics.GLErrors;
import linguist.graphics.handler.GHBrowse;
import linguist.graphics.handler.GHBrowser;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

public class GKBrowse extends LKHandler {
    public LHHandler handleKeyword() throws LLError {
        getNextToken();
        LVValue addr = getValue();

        // After skip, the current token is the one tested as the browser symbol.
        skip("using");

        if (isSymbol() && getHandler() instanceof GHBrowser)
            return new GHBrowse(line, (GHBrowser)getHandler(), addr);
        else
            warning(this, GLErrors.browserExpected(getToken()));

        // Reached after the warning when the token after "using" is not a browser symbol; no step
        // is produced for the statement.
        return null;
    }

    public String getKeyword() {
        return "browse";
    }

    public String[] getOtherWords() {
        return new String[] {"using"};
    }

    public String getSummary() {
        return "Browse an HTML document";
    }

    public String getDescription() {
        return LLErrors.noDescription();
    }

}
