/*
 * Looks up a named parameter for the running program. The servlet parameters come from the
 * program's queue data, or one level up from the caller's queue data when the program was started
 * by a message. The search tries the request's own parameters, then a query string inside the path
 * info, then the property set. It returns an empty string when none match.
 */
package linguist.servlet.value;

import java.util.StringTokenizer;

import linguist.runtime.LRError;
import linguist.runtime.LRMessage;
import linguist.runtime.LRProgram;
import linguist.servlet.runtime.SRServletParams;
import linguist.value.LVValue;

public class SVParameter extends LVValue
{
    private LRProgram program;
    private LVValue value;
    
    public SVParameter(LRProgram theProgram, LVValue aValue)
    {
        program = theProgram;
        value = aValue;
    }

    public long getNumericValue() throws LRError { return longValue(); }

    public String getStringValue() throws LRError
    {
        String name = value.getStringValue();
        SRServletParams myParams = null;
        String result = null;
        Object queueData = program.getQueueData();
        if (queueData instanceof SRServletParams)
            myParams = (SRServletParams)queueData;
        else if (queueData instanceof LRMessage)
        {
            LRProgram caller = ((LRMessage)queueData).caller;
            queueData = caller.getQueueData();
            if (queueData instanceof SRServletParams)
                myParams = (SRServletParams)queueData;
        }
        if (myParams != null && myParams.request != null)
        {
            result = myParams.request.getParameter(name);
            if (result == null)
            {
                // Fall back to a query string embedded in the path info
                String pathInfo = myParams.request.getPathInfo();
                if (pathInfo != null)
                {
                    int questionMark = pathInfo.indexOf('?');
                    if (questionMark >= 0)
                    {
                        StringTokenizer tokens = new StringTokenizer(pathInfo.substring(questionMark + 1), "&");
                        while (tokens.hasMoreTokens())
                        {
                            String theToken = tokens.nextToken();
                            int equals = theToken.indexOf('=');
                            // The token needs a nonempty name and a nonempty value: "id=7" gives
                            // "7" for name "id", while "id=" and "=7" are skipped. The first match
                            // wins, and its value is returned as it stands, without URL decoding.
                            if (equals > 0 && equals < theToken.length() - 1 && name.equals(theToken.substring(0, equals)))
                            {
                                result = theToken.substring(equals + 1);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Properties are consulted whenever nothing was found above, including when a request
        // exists but lacks the name.
        if (result == null && myParams != null && myParams.properties != null)
            result = myParams.properties.getProperty(name);
        if (result == null)
            result = "";
        return result;
    }
}
