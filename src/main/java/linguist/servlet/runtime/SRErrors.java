/*
 * Supplies the message text used when the output stream can't be written.
 */
package linguist.servlet.runtime;

public class SRErrors
{

    public static String cantWrite()
    {
        return "I can't write the output stream.";
    }
}
