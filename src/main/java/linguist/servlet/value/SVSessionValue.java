/*
 * Reads the session attribute named by the wrapped value through the program's "servlet"
 * background. The result is an empty string when no session has been obtained or the attribute is
 * missing.
 */
package linguist.servlet.value;

import linguist.runtime.LRError;
import linguist.runtime.LRProgram;
import linguist.servlet.runtime.SRBackground;
import linguist.value.LVValue;

public class SVSessionValue extends LVValue
{
    private LRProgram program;
    private LVValue value;
    
    public SVSessionValue(LRProgram theProgram, LVValue aValue)
    {
        program = theProgram;
        value = aValue;
    }

    public long getNumericValue() throws LRError { return longValue(); }
    public String getStringValue() throws LRError { return ((SRBackground)program.getBackground("servlet")).getSessionValue(value); }
}
