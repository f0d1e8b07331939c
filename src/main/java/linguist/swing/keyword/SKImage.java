/*
 * Parses image name from source with optional at and size clauses, builds an SHImage from the
 * results, registers it as a symbol under name and returns it. Without from it returns null and
 * gives no warning.
 */
package linguist.swing.keyword;

import linguist.handler.LHHandler;
import linguist.main.LLError;
import linguist.main.LLErrors;
import linguist.swing.SLErrors;
import linguist.swing.handler.SHImage;

/*
 * image name from source [at x y] [size w h]
 */

public class SKImage extends SKHandler
{

public String getDescription()
{
    return (LLErrors.noDescription());
}

public String getKeyword()
{
    return ("image");
}

public String[] getOtherWords()
{
    return (new String[] { "from", "at", "size" });
}

public String getSummary()
{
    return ("Define a single constant image.");
}

public LHHandler handleKeyword() throws LLError
{
    getNextToken();
    String name = getToken();
    String path;
    int ax = 0;
    int ay = 0;
    int sx = -1;
    int sy = -1;
    boolean hasat = false;
    getNextToken();
    if (tokenIs("from"))
    {
	getNextToken();
	path = getString();
	// at and size may come in either order or repeat, and the last of each wins; without at the
	// position stays 0 0, and without size both sizes stay -1.
	while (true)
	{
	    getNextToken();
	    if (tokenIs("at"))
	    {
		getNextToken();
		ax = evaluateInt();
		getNextToken();
		ay = evaluateInt();
		hasat = true;
		continue;
	    }
	    if (tokenIs("size"))
	    {
		getNextToken();
		sx = evaluateInt();
		getNextToken();
		sy = evaluateInt();
		hasat = true;
		continue;
	    }
	    break;
	}
	// The word that ended the loop belongs to the next statement, so it is pushed back.
	unGetToken();
	SHImage image =
	    new SHImage(line, name, path, ax, ay, sx, sy, hasat, getPass());
	// A missing image value is an error only on pass 2.
	if (getPass() == 2)
	    if (image.getValue() == null)
		throw new LLError(SLErrors.badImage(path));
	putSymbol(name, image);
	return (image);
    }
    else
	return (null);
}

}
