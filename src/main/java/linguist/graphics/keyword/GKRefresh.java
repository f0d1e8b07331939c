/*
 * Compiles "refresh STAGE" into the same GHRedraw command that the redraw keyword builds,
 * differing only in passing true as the final argument, so the two keywords share one runtime
 * handler. Anything other than a stage symbol gets a stage-expected warning and null.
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
 * Refresh a stage.
 */

public class GKRefresh extends LKHandler {
    public String getKeyword() { return("refresh"); }
    
    public String[] getOtherWords() { return(null); }
    
    public String getSummary() { return("Refresh a stage."); }
     
    public String getDescription() { return(LLErrors.noDescription()); }
                        
    public LHHandler handleKeyword() throws LLError {
        LHHandler targetHandler;
        
        getNextToken();
        if (isSymbol() && (targetHandler = getHandler()) instanceof GHStage) {
            // This true, against false in the redraw keyword, is the only thing that tells
            // GHRedraw which of the two statements produced it.
            return(new GHRedraw(line, (GHStage)targetHandler, true));
        }
        warning(this, GLErrors.stageExpected(getToken()));
        return(null);
    }
}
