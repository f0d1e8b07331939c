/*
 * Registers label as a variable-declaring keyword with no extra words; LKVariableHandler does all
 * the declaration parsing.
 */
package linguist.swing.keyword;

import linguist.handler.LHVariableHandler;
import linguist.keyword.LKVariableHandler;
import linguist.main.LLErrors;
import linguist.swing.handler.SHLabel;

public class SKLabel extends LKVariableHandler
{

public String getDescription()
{
    return (LLErrors.noDescription());
}

public String getKeyword()
{
    return ("label");
}

public String[] getOtherWords()
{
    return (null);
}

/**
 * Each call returns a new SHLabel as the runtime object for a declared label.
 */
public LHVariableHandler getRuntimeClass()
{
    return (new SHLabel());
}

public String getSummary()
{
    return ("Declare a label variable.");
}

}
