/*
 * Compiles "scroll BROWSER ..." into one of five scroll commands, chosen by the word after the
 * browser symbol. "to" reads a pair as an absolute GVPosition, while left, right, up and down each
 * read one value as a distance. A non-symbol returns null silently, and a symbol whose handler is
 * not a GHBrowser gets a browser-expected warning.
 */
package linguist.graphics.keyword;

import linguist.graphics.GLErrors;
import linguist.graphics.handler.GHBrowser;
import linguist.graphics.handler.GHScrollDown;
import linguist.graphics.handler.GHScrollLeft;
import linguist.graphics.handler.GHScrollRight;
import linguist.graphics.handler.GHScrollTo;
import linguist.graphics.handler.GHScrollUp;
import linguist.graphics.value.GVPosition;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * Scroll a browser document.
 */

public class GKScroll extends LKHandler {
    public String getKeyword() { return("scroll"); }
    
    public String[] getOtherWords() { return(new String [] {"to", "by", "left", "right", "up", "down"}); }
    
    public String getSummary() { return("Scroll a browser document."); }
     
    public String getDescription() { return(LLErrors.noDescription()); }
                        
    public LHHandler handleKeyword() throws LLError {
        LVValue value;
        GVPosition position;
        LHHandler targetHandler;
        
        getNextToken();
        if (!isSymbol()) return(null);
        
        targetHandler = getHandler();
        
        // Unlike the move keyword, the target here must be a browser, and the handler is passed on
        // as a GHBrowser itself.
        if (targetHandler instanceof GHBrowser) {
            getNextToken();
            
            if (tokenIs("to")) {
                getNextToken();
                // The pair is wrapped as a GVPosition, giving the point in the document to scroll
                // to.
                position = new GVPosition(getPair());
                return(new GHScrollTo(line, (GHBrowser)targetHandler, position));
            } else if (tokenIs("left")) {
                // The direction comes from the command class chosen, and the single value read
                // after the direction word is passed to it unchanged as the amount.
                getNextToken(); value = getValue();
                return(new GHScrollLeft(line, (GHBrowser)targetHandler, value));
            } else if (tokenIs("right")) {
                getNextToken(); value = getValue();
                return(new GHScrollRight(line, (GHBrowser)targetHandler, value));
            } else if (tokenIs("up")) {
                getNextToken(); value = getValue();
                return(new GHScrollUp(line, (GHBrowser)targetHandler, value));
            } else if (tokenIs("down")) {
                getNextToken(); value = getValue();
                return(new GHScrollDown(line, (GHBrowser)targetHandler, value));
            } else dontUnderstandToken();
        }
        
        // Reached when the symbol's handler is not a browser, and the warning quotes the current
        // token.
        warning(this, GLErrors.browserExpected(getToken()));
        return(null);
    }
}
