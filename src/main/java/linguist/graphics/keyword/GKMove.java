/*
 * Compiles "move TARGET ..." where TARGET is a symbol bound to an actor or a stage, and picks one
 * of six move commands from the word that follows. "to" and "by" read a pair, wrapped as a
 * GVPosition for an absolute destination or as a GVSize for an offset. Left, right, up and down
 * each read a single value. A non-symbol, or a symbol of another type, yields null with no
 * warning.
 */
package linguist.graphics.keyword;

import linguist.graphics.handler.GHActor;
import linguist.graphics.handler.GHMoveBy;
import linguist.graphics.handler.GHMoveDown;
import linguist.graphics.handler.GHMoveLeft;
import linguist.graphics.handler.GHMoveRight;
import linguist.graphics.handler.GHMoveTo;
import linguist.graphics.handler.GHMoveUp;
import linguist.graphics.handler.GHStage;
import linguist.graphics.value.GVPosition;
import linguist.graphics.value.GVSize;
import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.value.LVValue;

/**
 * Move an actor or a window.
 */

public class GKMove extends LKHandler {
    public String getKeyword() { return("move"); }
    
    public String[] getOtherWords() { return(new String [] {"to", "by", "left", "right", "up", "down"}); }
    
    public String getSummary() { return("Move an actor or a window."); }
     
    public String getDescription() { return(LLErrors.noDescription()); }
                        
    public LHHandler handleKeyword() throws LLError {
        LVValue value;
        GVPosition position;
        GVSize size;
        LHHandler targetHandler;
        
        getNextToken();
        if (!isSymbol()) return(null);
        
        targetHandler = getHandler();
        
        // Both handler types are handed to the move commands through the same LHVariableHandler
        // cast, so one set of commands serves both actors and stages.
        if (targetHandler instanceof GHActor || targetHandler instanceof GHStage) {
            getNextToken();
            
            if (tokenIs("to")) {
                getNextToken();
                // The pair's two values become the destination position; the "by" branch below
                // reads a pair the same way but treats it as a size, that is, an offset from the
                // current place.
                position = new GVPosition(getPair());
                return(new GHMoveTo(line, (LHVariableHandler)targetHandler, position));
            } else if (tokenIs("by")) {
                getNextToken();
                size = new GVSize(getPair());
                return(new GHMoveBy(line, (LHVariableHandler)targetHandler, size));
            } else if (tokenIs("left")) {
                // For the four direction words, the direction is carried by which command class is
                // built, and the single value is passed to it unchanged.
                getNextToken(); value = getValue();
                return(new GHMoveLeft(line, (LHVariableHandler)targetHandler, value));
            } else if (tokenIs("right")) {
                getNextToken(); value = getValue();
                return(new GHMoveRight(line, (LHVariableHandler)targetHandler, value));
            } else if (tokenIs("up")) {
                getNextToken(); value = getValue();
                return(new GHMoveUp(line, (LHVariableHandler)targetHandler, value));
            } else if (tokenIs("down")) {
                getNextToken(); value = getValue();
                return(new GHMoveDown(line, (LHVariableHandler)targetHandler, value));
            } else dontUnderstandToken();
        }
        
        // Reached when the target is neither an actor nor a stage, and after dontUnderstandToken
        // if that call returns.
        return(null);
    }
}
