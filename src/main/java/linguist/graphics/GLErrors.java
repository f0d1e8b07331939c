/*
 * Builds the user-facing error message texts for the graphics part of the language. Most methods
 * wrap the given name in single quotes and add a phrase naming the expected variable kind,
 * badImage quotes a file name, and noViews and speechBubbleOneView return fixed text.
 */
package linguist.graphics;

public class GLErrors {
    public static String actorExpected(String n)
    {
        // For n = "box" this gives 'box' is not an actor variable. A null n is appended as the
        // text "null".
        return new StringBuffer("'").append(n).append("' is not an actor variable.").toString();        
    }

    public static String textboxExpected(String n)
    {
        return new StringBuffer("'").append(n).append("' is not a textbox variable.").toString();        
    }

    public static String containerExpected(String n)
    {
        return new StringBuffer("'").append(n).append("' is not a container variable.").toString();        
    }

    public static String stageExpected(String n)
    {
        return new StringBuffer("'").append(n).append("' is not a stage variable.").toString();        
    }

    public static String badImage(String fn)
    {
        return new StringBuffer("I can't load the image '").append(fn).append("'.").toString();        
    }

    public static String noViews()
    {
        return "This item does not have views.";        
    }

    public static String speechBubbleExpected(String n)
    {
        return new StringBuffer("'").append(n).append("' is not a speechbubble variable.").toString();        
    }

    public static String speechBubbleOneView()
    {
        return "Can't have a speechbubble with more than one view.";        
    }

    public static String browserExpected(String n)
    {
        return new StringBuffer("'").append(n).append("' is not a browser variable.").toString();        
    }
}
