/*
 * Gathers the elements and styling state a servlet program uses to build an HTML page. Elements go
 * in through add, and getPrefixes and getSuffixes are called as a pair around each element.
 * Together they use three stacks to save and restore colour, bold and italic, so nested styles
 * open and close tags only where the state changes. getColors builds the body attributes from
 * explicit specs or from colours set with setColor. Session reads and writes work only after
 * getSession has taken the session from the request in the program's queue data; before that,
 * reads give an empty string and writes are dropped.
 */
package linguist.servlet.runtime;

import java.awt.Color;
import java.util.Properties;
import java.util.Stack;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import linguist.runtime.LRBackground;
import linguist.runtime.LRError;
import linguist.servlet.handler.SHElement;
import linguist.servlet.handler.SHElementData;
import linguist.value.LVValue;

public class SRBackground extends LRBackground
{
    private String title = "Untitled";
    private Properties properties = new Properties();
    /**
     * Saved states are pushed by getPrefixes and popped by getSuffixes; clear replaces these
     * stacks, dropping any unmatched entries.
     */
    private Stack colors = new Stack();
    private Stack bolds = new Stack();
    private Stack italics = new Stack();
    private String backgroundImageSpec;
    private String backgroundColorSpec;
    private String backgroundTextSpec;
    private Color backgroundColor;
    private Color defaultTextColor;
    private Color currentTextColor;
    private boolean isBold = false;
    private boolean isItalic = false;
    private Vector elements = new Vector();
    private boolean form = false;
    private HttpSession session;

    public void add(Object anObject) throws LRError { elements.addElement(SHElement.getElement(anObject)); }

    public void clear()
    {
        elements = new Vector();
        colors = new Stack();
        bolds = new Stack();
        italics = new Stack();
        // The current colour returns to the default here; setColor with foreground true changes
        // only the default, so its effect on the current colour appears only after clear.
        currentTextColor = defaultTextColor;
        isBold = false;
        isItalic = false;
    }

    public Color getBackgroundColor() { return backgroundColor; }

    /**
     * The background falls back from image spec to colour spec to the colour set with setColor,
     * and the text part falls back from text spec to default text colour. For example, a white
     * background and black text with no specs give BGCOLOR="#ffffff" TEXT="#000000".
     */
    public String getColors()
    {
        String result = "";
        if (backgroundImageSpec != null)
            result = backgroundImageSpec;
        else if (backgroundColorSpec != null)
            result = backgroundColorSpec;
        else if (backgroundColor != null)
            result = " BGCOLOR=\"#" + toHex(backgroundColor) + "\"";
        if (backgroundTextSpec != null)
            result += backgroundTextSpec;
        else if (defaultTextColor != null)
            result += " TEXT=\"#" + toHex(defaultTextColor) + "\"";
        // The image spec, colour spec and default text colour are cleared after use, so a second
        // call with no text spec gives only the BGCOLOR part; the text spec and background colour
        // stay.
        backgroundImageSpec = null;
        backgroundColorSpec = null;
        defaultTextColor = null;
        return result;
    }

    public Color getCurrentTextColor() { return currentTextColor; }
    public Vector getElements() { return elements; }
    public boolean getForm() { return form; }
    public Properties getParameters() { return properties; }

    public String getPrefixes(SHElementData theData)
    {
        String result = "";
        if (theData.color != null)
        {
            colors.push(currentTextColor);
            // Colours are compared by reference, so only the same Color object counts as
            // unchanged.
            if (theData.color != currentTextColor)
                result = "<FONT COLOR=\"#" + toHex(theData.color) + "\">";
            currentTextColor = theData.color;
        }
        // A set flag or colour always pushes, as getSuffixes always pops; the tag is emitted only
        // on a change. A false flag never pushes or emits anything.
        if (theData.isBold)
        {
            bolds.push(new Boolean(isBold));
            if (!isBold)
                result += "<B>";
            isBold = true;
        }
        if (theData.isItalic)
        {
            italics.push(new Boolean(isItalic));
            if (!isItalic)
                result += "<I>";
            isItalic = true;
        }
        return result;
    }

    public void getSession()
    {
        // getSession(true) creates a session when the request has none; with no request the
        // session stays as it was.
        SRServletParams myParams = (SRServletParams)program.getQueueData();
        if (myParams != null && myParams.request != null)
            session = myParams.request.getSession(true);
    }

    public String getSessionValue(LVValue anIndex) throws LRError
    {
        if (session == null)
            return "";
        String result = (String)session.getValue(anIndex.getStringValue());
        if (result == null)
            result = "";
        return result;
    }

    /**
     * Pops in reverse push order (italic, bold, then colour), so closing tags nest inside the ones
     * getPrefixes opened. Each call must follow a getPrefixes with the same data; otherwise a pop
     * hits an empty stack and throws EmptyStackException.
     */
    public String getSuffixes(SHElementData theData)
    {
        String result = "";
        if (theData.isItalic)
        {
            isItalic = ((Boolean)italics.pop()).booleanValue();
            if (theData.isItalic && !isItalic)
                result += "</I>";
        }
        if (theData.isBold)
        {
            isBold = ((Boolean)bolds.pop()).booleanValue();
            if (theData.isBold && !isBold)
                result += "</B>";
        }
        if (theData.color != null)
        {
            currentTextColor = (Color)colors.pop();
            if (theData.color != currentTextColor)
                result += "</FONT>";
        }
        return result;
    }

    public String getTitle() { return title; }
    public void putParameter(String name, String value) { properties.put(name, value); }

    public void putSessionValue(LVValue anIndex, LVValue aValue) throws LRError
    {
        if (session != null)
            session.putValue(anIndex.getStringValue(), aValue.getStringValue());
    }

    public void setColor(boolean foreground, int red, int green, int blue)
    {
        if (foreground)
            defaultTextColor = new Color(red, green, blue);
        else
            backgroundColor = new Color(red, green, blue);
    }

    public void setColorSpec(String spec) { backgroundColorSpec = spec; }
    public void setForm() { form = true; }
    public void setImageSpec(String spec) { backgroundImageSpec = spec; }
    public void setTextSpec(String spec) { backgroundTextSpec = spec; }
    public void setTitle(String newTitle) { title = newTitle; }
    
    /**
     * Pads to two digits, e.g. 10 gives "0a" and 255 gives "ff"; values above 255 or below zero
     * give longer strings.
     */
    private String toHex(int value)
    {
        String result = Integer.toHexString(value);
        if (result.length() < 2)
            result = "0" + result;
        return result;
    }

    public String toHex(int red, int green, int blue) { return toHex(red) + toHex(green) + toHex(blue); }
    public String toHex(Color theColor) { return toHex(theColor.getRed()) + toHex(theColor.getGreen()) + toHex(theColor.getBlue()); }
}
