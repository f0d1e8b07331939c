/*
 * Yields the host name the request was sent to, taken from the servlet parameters in the program's
 * queue data. It gives "localhost" when there is no request or the queue data is absent or of
 * another type; its numeric value is zero.
 */
package linguist.servlet.value;

import linguist.runtime.LRError;
import linguist.runtime.LRProgram;
import linguist.servlet.runtime.SRServletParams;
import linguist.value.LVValue;

public class SVServerName extends LVValue
{
    private LRProgram program;
    
    public SVServerName(LRProgram theProgram)
    {
        program = theProgram;
    }

    public long getNumericValue() throws LRError { return 0; }

    public String getStringValue() throws LRError
    {
        SRServletParams myParams = null;
        try
        {
            myParams = (SRServletParams)program.getQueueData();
            if (myParams != null && myParams.request != null)
                return myParams.request.getServerName();
        }
        catch (ClassCastException theException) {}
        return "localhost";
    }
}
