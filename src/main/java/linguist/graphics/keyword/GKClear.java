/*
 * Compiles "clear <actor>" and "clear <actor> to color <r> <g> <b>" (also spelled "colour") into a
 * GHClear step, with or without the three color values.
 */
package linguist.graphics.keyword;

import linguist.graphics.GLErrors;
import linguist.graphics.handler.GHActor;
import linguist.graphics.handler.GHClear;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

public class GKClear extends LKHandler {
    public LHHandler handleKeyword() throws LLError {
        getNextToken();
        if (isSymbol()) {
            LHHandler handler = getHandler();
            if (handler instanceof GHActor) {
                // Look for initial color.
                getNextToken();
                if (tokenIs("to")) {
                    getNextToken();
                    if (tokenIs("color") || tokenIs("colour")) {
                        // Each channel is read from the token after the previous value, so "to
                        // color 255 0 0" gives red 255, green 0 and blue 0.
                        getNextToken();
                        LVValue red = getValue();
                        getNextToken();
                        LVValue green = getValue();
                        getNextToken();
                        LVValue blue = getValue();
                        return new GHClear(line, (GHActor)handler, red,
                                green, blue);
                    }
                    else
                        dontUnderstandToken();
                }

                // Default.
                unGetToken();
                // The token after the actor was not "to", so it has been pushed back for the next
                // statement and the actor is cleared without a color.
                return new GHClear(line, (GHActor)handler);
            }
        }

        // Reached for a non-symbol, or for a symbol that is not an actor; a warning is issued and
        // no step is returned.
        warning(this, GLErrors.actorExpected(getToken()));
        return null;
    }

    public String getKeyword() {
        return "clear";
    }

    public String[] getOtherWords() {
        return new String[] {"to"};
    }

    public String getSummary() {
        return "Clear a drawable actor.";
    }

    public String getDescription() {
        return LLErrors.noDescription();
    }

}
