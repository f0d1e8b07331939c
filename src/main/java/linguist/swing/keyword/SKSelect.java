/*
 * Compiles select for a button symbol into an SHSelect command with true.
 */
package linguist.swing.keyword;

import linguist.handler.LHHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.swing.SLErrors;
import linguist.swing.handler.SHButton;
import linguist.swing.handler.SHSelect;

/*
 * select button...
 */

public class SKSelect extends SKHandler
{

public String getDescription()
{
    return (LLErrors.noDescription());
}

public String getKeyword()
{
    return ("select");
}

public String[] getOtherWords()
{
    return (null);
}

public String getSummary()
{
    return ("Select a button.");
}

public LHHandler handleKeyword() throws LLError
{
    getNextToken();
    if (isSymbol())
    {
	LHHandler h = getHandler();
	if (h instanceof SHButton)
	    return (new SHSelect(line, (SHButton) h, true));
	// A symbol that is not a button throws an LLError here, while a non-symbol only goes to
	// dontUnderstandToken.
	throw
	    new LLError(SLErrors.componentExpected(getToken()));
    }

    // A non-symbol is reported through dontUnderstandToken, and then null is returned.
    dontUnderstandToken();
    return (null);
}

}
