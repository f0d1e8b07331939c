/*
 * Produces a fresh random identifier on each read. It is a 130-bit number from a shared
 * SecureRandom, written in base 32 (at most 26 characters), then URL-encoded.
 */
package linguist.servlet.value;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.SecureRandom;

import linguist.runtime.LRError;
import linguist.value.LVValue;

public class SVSessionID extends LVValue
{
    private static final SecureRandom random = new SecureRandom();

    public long getNumericValue() throws LRError { return longValue(); }
    public String getStringValue() throws LRError { return URLEncoder.encode(new BigInteger(130, random).toString(32)); }
}
