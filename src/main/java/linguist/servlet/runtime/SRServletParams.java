/*
 * Carries what one program run receives. That is either an HTTP request and response, or a
 * property set that SVParameter reads when no request is present, plus whether the call was a
 * POST.
 */
package linguist.servlet.runtime;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SRServletParams
{
    public HttpServletRequest request;
    public HttpServletResponse response;
    public Properties properties;
    public boolean isPost = false;

    public SRServletParams()
    {
    }
    
    public SRServletParams(Properties theProperties, boolean usePost)
    {
        properties = theProperties;
        isPost = usePost;
    }

    public SRServletParams(HttpServletRequest theRequest, HttpServletResponse theResponse, boolean usePost)
    {
        request = theRequest;
        response = theResponse;
        isPost = usePost;
    }
}
