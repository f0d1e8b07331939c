/*
 * Compiles on clauses that attach a statement to a Swing event: window close; mouse enter, exit,
 * down, up, move and drag; key pressed, released and typed; or a bare button, label or style
 * symbol. Each accepted form reserves a command slot, compiles the following statement inline with
 * doKeyword and appends an LHStop. It then overwrites the reserved slot with an SHOn holding the
 * target, an event code where one applies, and the address after the stop. Rejected forms warn and
 * return null.
 */
package linguist.swing.keyword;

import linguist.handler.LHFlag;
import linguist.handler.LHHandler;
import linguist.handler.LHNoop;
import linguist.handler.LHStop;
import linguist.keyword.LKHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.swing.SLErrors;
import linguist.swing.handler.SHButton;
import linguist.swing.handler.SHComponent;
import linguist.swing.handler.SHLabel;
import linguist.swing.handler.SHOn;
import linguist.swing.handler.SHStyle;
import linguist.swing.handler.SHWindow;

/*
 * on clause...
 */

public class SKOn extends LKHandler
{

public String getDescription()
{
    return (LLErrors.noDescription());
}

public String getKeyword()
{
    return ("on");
}

public String[] getOtherWords()
{
    return (new String[] { "close", "mouse", "enter", "key", "pressed",
			   "released", "typed" });
}

public String getSummary()
{
    return ("Handle Swing events.");
}

public LHHandler handleKeyword() throws LLError
{
    getNextToken();
    if (tokenIs("close"))
    {
	getNextToken();
	if (isSymbol())
	{
	    if (getHandler() instanceof SHWindow)
	    {
		SHWindow w = (SHWindow) getHandler();
		// x keeps the index of the slot to patch, because the SHOn needs the address after the
		// block, and that is known only once the block is compiled.
		int x = getPC();
		// The LHNoop only holds the place until setCommandAt replaces it.
		addCommand(new LHNoop(0));
		doKeyword();
		addCommand(new LHStop(line));
		// If x is 20 and getPC returns 26 after the stop, command 20 becomes an SHOn holding 26.
		setCommandAt(new SHOn(line, w, getPC()), x);
		// The SHOn is already in place at x, so an LHFlag is returned instead of a command.
		return (new LHFlag());
	    }
	}
	// Reached when the word after close is not a window symbol.
	warning(this,
		(SLErrors.windowExpected(getToken())));
    }
    else if (tokenIs("mouse"))
    {
	getNextToken();
	// Mouse event codes passed to SHOn are enter 0, exit 1, down 3, up 4, move 5 and drag 6.
	if (tokenIs("enter"))
	{
	    getNextToken();
	    if (isSymbol())
	    {
		if (getHandler() instanceof SHComponent)
		{
		    SHComponent c = (SHComponent) getHandler();
		    int x = getPC();
		    addCommand(new LHNoop(0));
		    doKeyword();
		    addCommand(new LHStop(line));
		    setCommandAt(new SHOn(line, c, 0, getPC()), x);
		    return (new LHFlag());
		}
	    }
	    warning(this,
		    (SLErrors.componentExpected(getToken())));
	}
	else if (tokenIs("exit"))
	{
	    getNextToken();
	    if (isSymbol())
	    {
		if (getHandler() instanceof SHComponent)
		{
		    SHComponent c = (SHComponent) getHandler();
		    int x = getPC();
		    addCommand(new LHNoop(0));
		    doKeyword();
		    addCommand(new LHStop(line));
		    setCommandAt(new SHOn(line, c, 1, getPC()), x);
		    return (new LHFlag());
		}
	    }
	    warning(this,
		    (SLErrors.componentExpected(getToken())));
	}
	else if (tokenIs("down"))
	{
	    // Here skip handles the word in before the component, whereas enter and exit read the
	    // component directly with getNextToken.
	    skip("in");
	    if (isSymbol())
	    {
		if (getHandler() instanceof SHComponent)
		{
		    SHComponent c = (SHComponent) getHandler();
		    int x = getPC();
		    addCommand(new LHNoop(0));
		    doKeyword();
		    addCommand(new LHStop(line));
		    setCommandAt(new SHOn(line, c, 3, getPC()), x);
		    return (new LHFlag());
		}
	    }
	    warning(this,
		    (SLErrors.componentExpected(getToken())));
	}
	else if (tokenIs("up"))
	{
	    skip("in");
	    if (isSymbol())
	    {
		if (getHandler() instanceof SHComponent)
		{
		    SHComponent c = (SHComponent) getHandler();
		    int x = getPC();
		    addCommand(new LHNoop(0));
		    doKeyword();
		    addCommand(new LHStop(line));
		    setCommandAt(new SHOn(line, c, 4, getPC()), x);
		    return (new LHFlag());
		}
	    }
	    warning(this,
		    (SLErrors.componentExpected(getToken())));
	}
	else if (tokenIs("move"))
	{
	    skip("in");
	    if (isSymbol())
	    {
		if (getHandler() instanceof SHComponent)
		{
		    SHComponent c = (SHComponent) getHandler();
		    int x = getPC();
		    addCommand(new LHNoop(0));
		    doKeyword();
		    addCommand(new LHStop(line));
		    setCommandAt(new SHOn(line, c, 5, getPC()), x);
		    return (new LHFlag());
		}
	    }
	    warning(this,
		    (SLErrors.componentExpected(getToken())));
	}
	else if (tokenIs("drag"))
	{
	    skip("in");
	    if (isSymbol())
	    {
		if (getHandler() instanceof SHComponent)
		{
		    SHComponent c = (SHComponent) getHandler();
		    int x = getPC();
		    addCommand(new LHNoop(0));
		    doKeyword();
		    addCommand(new LHStop(line));
		    setCommandAt(new SHOn(line, c, 6, getPC()), x);
		    return (new LHFlag());
		}
	    }
	    warning(this,
		    (SLErrors.componentExpected(getToken())));
	}
    }
    else if (tokenIs("key"))
    {
	// Key event codes are pressed 8, released 9 and typed 10.
	int action = 0;
	getNextToken();
	if (tokenIs("pressed"))
	    action = 8;
	else if (tokenIs("released"))
	    action = 9;
	else if (tokenIs("typed"))
	    action = 10;
	else
	    dontUnderstandToken();
	skip("in");
	if (isSymbol())
	{
	    if (getHandler() instanceof SHComponent)
	    {
		SHComponent c = (SHComponent) getHandler();
		int x = getPC();
		addCommand(new LHNoop(0));
		doKeyword();
		addCommand(new LHStop(line));
		setCommandAt(new SHOn(line, c, action, getPC()), x);
		return (new LHFlag());
	    }
	}
	warning(this,
		(SLErrors.componentExpected(getToken())));
    }
    else if (isSymbol())
    {
	// The bare symbol form is tried as a button, then a label, then a style, and each is patched
	// like the forms above but without an event code.
	if (getHandler() instanceof SHButton)
	{
	    SHButton b = (SHButton) getHandler();
	    int x = getPC();
	    addCommand(new LHNoop(0));
	    doKeyword();
	    addCommand(new LHStop(line));
	    setCommandAt(new SHOn(line, b, getPC()), x);
	    return (new LHFlag());
	}
	else if (getHandler() instanceof SHLabel)
	{
	    SHLabel b = (SHLabel) getHandler();
	    int x = getPC();
	    addCommand(new LHNoop(0));
	    doKeyword();
	    addCommand(new LHStop(line));
	    setCommandAt(new SHOn(line, b, getPC()), x);
	    return (new LHFlag());
	}
	else if (getHandler() instanceof SHStyle)
	{
	    SHStyle b = (SHStyle) getHandler();
	    int x = getPC();
	    addCommand(new LHNoop(0));
	    doKeyword();
	    addCommand(new LHStop(line));
	    setCommandAt(new SHOn(line, b, getPC()), x);
	    return (new LHFlag());
	}
	else
	    warning(this,
		    (SLErrors.buttonExpected(getToken())));
    }
    // A first word that matches no form and is not a symbol also ends here, with no warning.
    return (null);
}

}
