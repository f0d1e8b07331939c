/*
 * Compiles two drawing commands for an actor: "draw line in <actor> from <pair> to <pair>" and
 * "draw [filled] rectangle in <actor> at <pair> size <pair>". Each becomes a GHDraw step, built
 * with either two positions or a position and a size.
 */
package linguist.graphics.keyword;

import linguist.graphics.handler.GHActor;
import linguist.graphics.handler.GHDraw;
import linguist.graphics.value.GVPosition;
import linguist.graphics.value.GVSize;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

public class GKDraw extends LKHandler {
    public LHHandler handleKeyword() throws LLError {
        getNextToken();
        // Line form; after skip, the current token is tested as the actor symbol.
        if (tokenIs("line")) {
            skip("in");
            if (isSymbol()) {
                if (getHandler() instanceof GHActor) {
                    GHActor actor = (GHActor)getHandler();
                    getNextToken();
                    if (tokenIs("from")) {
                        getNextToken();
                        GVPosition fromPos = new GVPosition(getPair());
                        skip("to");
                        GVPosition toPos = new GVPosition(getPair());
                        return new GHDraw(line, actor, fromPos, toPos);
                    }
                }
                inappropriateType();
            }
            dontUnderstandToken();
        }

        // "filled" is checked only after the line branch, so it applies only to rectangles. For
        // "draw filled line ...", filled is set, the next token is "line", the rectangle test
        // fails and null is returned.
        boolean filled = false;
        if (tokenIs("filled")) {
            filled = true;
            getNextToken();
        }

        // Rectangle form; the filled flag is passed on so the handler can choose between an
        // outline and a fill.
        if (tokenIs("rectangle")) {
            skip("in");
            if (isSymbol()) {
                if (getHandler() instanceof GHActor) {
                    GHActor actor = (GHActor)getHandler();
                    getNextToken();
                    if (tokenIs("at")) {
                        getNextToken();
                        GVPosition startPos = new GVPosition(getPair());
                        skip("size");
                        GVSize boxSize = new GVSize(getPair());
                        return new GHDraw(line, actor, startPos,
                                boxSize, filled);
                    }
                }
                inappropriateType();
            }
            dontUnderstandToken();
        }
        // Any other first word, such as an unknown shape, returns no step and gives no warning.
        return null;
    }

    public String getKeyword() {
        return "draw";
    }

    public String[] getOtherWords() {
        return new String[] {"line", "in", "from", "to"};
    }

    public String getSummary() {
        return "Draw something.";
    }

    public String getDescription() {
        return LLErrors.noDescription();
    }

}
