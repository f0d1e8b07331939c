/*
 * Parses the pair-valued phrases "the size of X", "the position of X" and "the center of X" (or
 * "centre"). X must be a symbol whose handler is an actor, and the result is a value object bound
 * to that actor. Any other wording, or a symbol of another type, makes getPair return null.
 */
package linguist.graphics;

import linguist.graphics.handler.GHActor;
import linguist.graphics.value.GVCenter;
import linguist.graphics.value.GVPosition;
import linguist.graphics.value.GVSize;
import linguist.handler.LHHandler;
import linguist.main.LLCompiler;
import linguist.main.LLError;
import linguist.main.LLGetPair;
import linguist.value.LVPair;

/**
 * Linguist graphics get pair parser.
 */
public class GLGetPair extends LLGetPair {

    /**
     * Get a pair of numbers.
     */

    public LVPair getPair(LLCompiler c) throws LLError
    {
        // Stored in the inherited field before any token is examined, for this call.
        compiler = c;

        if (tokenIs("the")) {
            getNextToken();
            if (tokenIs("size")) {
                // size of ...
                skip("of");
                // A non-symbol, or a symbol whose handler is not an actor, skips the return and
                // ends at the null below.
                if (isSymbol()) {
                    LHHandler h = getHandler();
                    if (h instanceof GHActor) {
                        return new GVSize((GHActor) h);
                    }
                }
            }
            else if (tokenIs("position")) {
                // position of ...
                skip("of");
                if (isSymbol()) {
                    LHHandler h = getHandler();
                    if (h instanceof GHActor) {
                        return new GVPosition((GHActor) h);
                    }
                }
            }
            else if (tokenIs("center") || tokenIs("centre")) {
                // Both spellings reach the same GVCenter value.
                skip("of");
                if (isSymbol()) {
                    LHHandler h = getHandler();
                    if (h instanceof GHActor) {
                        return new GVCenter((GHActor) h);
                    }
                }
            }
        }
        // Null means no pair phrase was recognised; tokens already passed over by getNextToken and
        // skip are not given back here.
        return null;
    }
}
