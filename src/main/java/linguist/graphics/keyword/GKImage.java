/*
 * Compiles the "image NAME from FILE" statement. It reads the name, requires the word from, then
 * reads a string file name, builds a GHImage and registers it under the name in the symbol table.
 * On the second pass, an image whose data is null is reported as a bad-image error naming the
 * file.
 */
package linguist.graphics.keyword;

import linguist.graphics.GLErrors;
import linguist.graphics.handler.GHImage;
import linguist.handler.LHHandler;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;

/**
 * Construct an image as a public program object.
 */

public class GKImage extends LKHandler {
    public String getKeyword() { return("image"); }
    
    public String[] getOtherWords() { return(new String[] {"from"}); }
    
    public String getSummary() { return("Define a single constant image."); }
     
    public String getDescription() { return(LLErrors.noDescription()); }
                        
    public LHHandler handleKeyword() throws LLError {
        String name;
        String fileName;
        GHImage imageHandler;
        
        getNextToken(); name = getToken();
        
        // Any token other than "from" here makes the keyword decline by returning null, and no
        // symbol is registered.
        getNextToken();
        
        if (tokenIs("from")) {
            getNextToken(); fileName = getString();
            imageHandler = new GHImage(line, name, fileName, getPass());
            
            if (getPass() == 2 && imageHandler.getData() == null)
                throw new LLError(GLErrors.badImage(fileName));
            
            putSymbol(name, imageHandler);
            
            return(imageHandler);
        }
        return(null);
    }
}
