/*
 * Yields HTTP request headers from the servlet parameters in the program's queue data. Without a
 * name it joins every header into "Name: value" lines; with a name it returns that one header.
 * When the queue data is absent, of another type, or holds no request, the result is an empty
 * string.
 */
package linguist.servlet.value;

import java.util.Enumeration;

import linguist.runtime.LRError;
import linguist.runtime.LRProgram;
import linguist.servlet.runtime.SRServletParams;
import linguist.value.LVValue;

public class SVHeader extends LVValue
{
    private LRProgram program;
    private LVValue name;
    
    public SVHeader(LRProgram theProgram)
    {
        program = theProgram;
    }
        
    public SVHeader(LRProgram theProgram, LVValue aName)
    {
        program = theProgram;
        name = aName;
    }

    public long getNumericValue() throws LRError { return longValue(); }

    public String getStringValue() throws LRError
    {
        SRServletParams myParams = null;
        try
        {
            myParams = (SRServletParams)program.getQueueData();
            if (myParams == null)
                return "";
            if (myParams.request == null)
                return "";
        }
        catch (ClassCastException theException) { return ""; }
        // For example, headers Host and Accept give "Host: h\nAccept: a\n", each line ending in a
        // newline. For a named header that the request lacks, getHeader returns null.
        if (name == null)
        {
            String result = "";
            if (myParams.request != null)
            for (Enumeration names = myParams.request.getHeaderNames(); names.hasMoreElements(); )
            {
                String headerName = (String)names.nextElement();
                result += headerName + ": " + myParams.request.getHeader(headerName) + "\n";
            }
            return result;
        }
        else
            return myParams.request.getHeader(name.getStringValue());
    }
}
