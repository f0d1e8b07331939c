/*
 * Compiles "lock ACTOR" into a GHLock that holds the named actor handler. If the token is not a
 * symbol, or its handler is not a GHActor, the keyword warns that an actor was expected and
 * returns null instead of a command.
 */
package linguist.graphics.keyword;

import linguist.graphics.GLErrors;
import linguist.graphics.handler.GHActor;
import linguist.graphics.handler.GHLock;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * Keep an actor fixed relative to the cursor.
 */

public class GKLock extends LKHandler {
    public String getKeyword() { return("lock"); }
    
    public String[] getOtherWords() { return(null); }
    
    public String getSummary() { return("Lock an actor to the cursor."); }
     
    public String getDescription() { return(LLErrors.noDescription()); }
                        
    public LHHandler handleKeyword() throws LLError {
        LHHandler targetHandler;
        
        getNextToken();
        if (isSymbol()) {
            targetHandler = getHandler();
            if (targetHandler instanceof GHActor) {
                return(new GHLock(line, (GHActor)targetHandler));
            }
        }
        // Both failure cases reach this point, and the warning quotes the current token.
        warning(this, GLErrors.actorExpected(getToken()));
        return(null);
    }
}
