package linguist.media.keyword;

import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.media.value.MVLocation;
import linguist.media.value.MVScreenCenter;
import linguist.media.value.MVSize;
import linguist.value.LVValue;

/**
 * Superclass of the handlers for keywords that deal with 2D geometry.
 */
public class MKHandler extends LKHandler {

    /**
     * Get the location starting at the current token.
     */
    public MVLocation getLocation() throws LLError {
        // "screen center" and "screen centre" both give an MVScreenCenter. Any other word after
        // SCREEN goes to dontUnderstandToken.
        if (tokenIs("screen")) {
            getNextToken();
            if (tokenIs("center") || tokenIs("centre"))
                return new MVScreenCenter();
            dontUnderstandToken();
        }
        // x then y. On return, the current token is the y value, the last token of the location.
        LVValue x = getValue();
        getNextToken();
        LVValue y = getValue();
        return(new MVLocation(x, y));
    }

    /**
     * Get the location following the next token.
     */
    public MVLocation getNextLocation() throws LLError {
        // Advances first, for callers whose current token is the word before the location, such as
        // TO.
        getNextToken();
        return getLocation();
    }

    /**
     * Get the size following the next token.
     */
    public MVSize getNextSize() throws LLError {
        getNextToken();
        return getSize();
    }

    /**
     * Get the size starting at the current token.
     */
    public MVSize getSize() throws LLError {
        // Width then height. There is no SCREEN shortcut, unlike getLocation.
        LVValue x, y;
        x = getValue();
        getNextToken();
        y = getValue();
        return(new MVSize(x, y));
    }
}
