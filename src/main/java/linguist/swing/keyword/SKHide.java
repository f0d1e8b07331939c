/*
 * Compiles the hide keyword: the word after it must be a symbol whose handler is an SHComponent,
 * which becomes an SHSetVisible command with false.
 */
package linguist.swing.keyword;

import linguist.handler.LHHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.swing.SLErrors;
import linguist.swing.handler.SHComponent;
import linguist.swing.handler.SHSetVisible;

/*
 * hide component...
 */

public class SKHide extends SKHandler
{

public String getDescription()
{
    return (LLErrors.noDescription());
}

public String getKeyword()
{
    return ("hide");
}

public String[] getOtherWords()
{
    return (null);
}

public String getSummary()
{
    return ("Hide a component.");
}

public LHHandler handleKeyword() throws LLError
{
    getNextToken();
    if (isSymbol())
    {
	LHHandler h = getHandler();
	if (h instanceof SHComponent)
	    return (new SHSetVisible(line, (SHComponent) h, false));
    }
    // Reached for a non-symbol or for a symbol that is not a component; after the warning, null is
    // returned instead of a command.
    warning(this, (SLErrors.componentExpected(getToken())));
    return (null);
}

}
