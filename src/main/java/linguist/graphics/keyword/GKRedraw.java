/*
 * Compiles "redraw STAGE" into a GHRedraw for the named stage, with its flag set to false. If the
 * token is not a symbol, or names something other than a GHStage, the keyword warns that a stage
 * was expected and returns null.
 */
package linguist.graphics.keyword;

import linguist.graphics.GLErrors;
import linguist.graphics.handler.GHRedraw;
import linguist.graphics.handler.GHStage;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * Redraw a stage.
 */

public class GKRedraw extends LKHandler {
    public String getKeyword() { return("redraw"); }
    
    public String[] getOtherWords() { return(null); }
    
    public String getSummary() { return("Redraw a stage."); }
     
    public String getDescription() { return(LLErrors.noDescription()); }
                        
    public LHHandler handleKeyword() throws LLError {
        LHHandler targetHandler;
        
        getNextToken();
        // The assignment inside the condition runs only when the token is a symbol, because &&
        // skips getHandler otherwise.
        if (isSymbol() && (targetHandler = getHandler()) instanceof GHStage) {
            return(new GHRedraw(line, (GHStage)targetHandler, false));
        }
        warning(this, GLErrors.stageExpected(getToken()));
        return(null);
    }
}
