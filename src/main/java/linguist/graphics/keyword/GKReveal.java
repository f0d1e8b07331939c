/*
 * Compiles "reveal ACTOR into ACTOR using wipe DIRECTION" into a GHReveal. The GHReveal holds both
 * actor handlers plus two integer codes taken from Actor constants, one for the transition and one
 * for the orientation. The words are checked in that strict order. A missing symbol, a missing
 * "into" or a first symbol that is not an actor ends the statement early.
 */
package linguist.graphics.keyword;

import linguist.graphics.GLErrors;
import linguist.graphics.handler.GHActor;
import linguist.graphics.handler.GHReveal;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.quickshow.Actor;

/**
 * Reveal an actor.
 */

public class GKReveal extends LKHandler {
    public String getKeyword() { return("reveal"); }
    
    public String[] getOtherWords() {
        return(new String [] {"into", "using", "wipe", "left", "right", "up", "down"});
    }
    
    public String getSummary() { return("Reveal an actor using a transition."); }
     
    public String getDescription() { return(LLErrors.noDescription()); }
                        
    public LHHandler handleKeyword() throws LLError {
        GHActor actorHandler;
        GHActor targetHandler;
        // Both codes are filled from Actor constants below; zero is only their starting value.
        int transitionId = 0;
        int orientationId = 0;
        
        getNextToken();
        if (!isSymbol()) return(null);
        
        if (getHandler() instanceof GHActor) {
            actorHandler = (GHActor)getHandler();
            
            getNextToken();
            // Without "into" the keyword returns null silently, while a second symbol that is not
            // an actor, checked next, draws a warning.
            if (!tokenIs("into")) return(null);
            
            getNextToken();
            if (!isSymbol()) return(null);
            if (!(getHandler() instanceof GHActor)) {
                warning(this, GLErrors.actorExpected(getToken()));
                return(null);
            }
            targetHandler = (GHActor)getHandler();
            
            getNextToken();
            // The using clause must follow the target actor, and any other word is handed to
            // dontUnderstandToken.
            if (tokenIs("using")) {
                getNextToken();
                // Transition: 0 = wipe
                if (tokenIs("wipe")) transitionId = Actor.WIPE;
                else dontUnderstandToken();
                
                // The direction word is read only after the transition word. So "using wipe left"
                // gives WIPE and LEFT, while "using left wipe" is rejected at its first word.
                getNextToken();
                // Orientation: 0 = left, 1 = right, 2 = up, 3 = down
                if (tokenIs("left")) orientationId = Actor.LEFT;
                else if (tokenIs("right")) orientationId = Actor.RIGHT;
                else if (tokenIs("up")) orientationId = Actor.UP;
                else if (tokenIs("down")) orientationId = Actor.DOWN;
                else dontUnderstandToken();
                    
                return(new GHReveal(line, actorHandler, targetHandler, transitionId, orientationId));
            } else dontUnderstandToken();
        }
        
        // A first symbol whose handler is not a GHActor lands here, with an actor-expected warning
        // naming that token.
        warning(this, GLErrors.actorExpected(getToken()));
        return(null);
    }
}
