/*
 * Wraps another value and yields its string URL-encoded, e.g. "a b&c" becomes "a+b%26c"; its
 * numeric value is always zero.
 */
package linguist.servlet.value;

import java.net.URLEncoder;

import linguist.runtime.LRError;
import linguist.value.LVValue;

public class SVEncoded extends LVValue
{
    private LVValue name;
    
    public SVEncoded(LVValue aName)
    {
        name = aName;
    }

    public long getNumericValue() throws LRError { return 0; }
    public String getStringValue() throws LRError { return URLEncoder.encode(name.getStringValue()); }
}
