/*
 * Compiles move component, with an optional direction word and then either to plus a location or
 * an optional by plus an amount, into an SHMove. A non-component symbol or a non-symbol gives a
 * warning and null.
 */
package linguist.swing.keyword;

import linguist.handler.LHHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.swing.SLErrors;
import linguist.swing.handler.SHComponent;
import linguist.swing.handler.SHMove;

/*
 * move component...
 */

public class SKMove extends SKHandler
{

public String getDescription()
{
    return (LLErrors.noDescription());
}

public String getKeyword()
{
    return ("move");
}

public String[] getOtherWords()
{
    return (new String[] { "up", "down", "left", "right", "by", "to" });
}

public String getSummary()
{
    return ("Move a component.");
}

public LHHandler handleKeyword() throws LLError
{
    getNextToken();
    if (isSymbol())
    {
	if (getHandler() instanceof SHComponent)
	{
	    SHComponent c = (SHComponent) getHandler();
	    int dir = 0;
	    getNextToken();
	    // Direction codes are left 1, right 2, up 3 and down 4; any other word is pushed back and
	    // dir stays 0.
	    if (tokenIs("left"))
		dir = 1;
	    else if (tokenIs("right"))
		dir = 2;
	    else if (tokenIs("up"))
		dir = 3;
	    else if (tokenIs("down"))
		dir = 4;
	    else
		unGetToken();
	    getNextToken();
	    // to takes priority over any direction already read.
	    if (tokenIs("to"))
		return (new SHMove(line, c, getNextLocation()));
	    if (tokenIs("by"))
		getNextToken();
	    // With a direction a single value is read, so move box left by 10 gives dir 1 and 10;
	    // without a direction a size is read instead.
	    if (dir != 0)
		return (new SHMove(line, c, getValue(), dir));
	    else
		return (new SHMove(line, c, getSize()));
	}
	else
	    warning(this, (SLErrors.componentExpected(getToken())));
    }
    else
	warning(this, (LLErrors.dontUnderstand(getToken())));
    return (null);
}

}
