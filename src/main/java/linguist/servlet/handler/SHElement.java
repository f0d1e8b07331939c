package linguist.servlet.handler;

import java.io.IOException;
import java.io.PrintWriter;

import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.servlet.runtime.SRBackground;
import linguist.value.LVValue;

/**
 * An HTML element variable. What goes into a page or another element is a copy made at the
 * time it is added, so one variable can be set and added again and again, e.g. in a loop.
 */
public class SHElement extends LHVariableHandler{
  private static final String[] aligns = {"", "LEFT", "RIGHT", "CENTER", "TOP", "MIDDLE", "BOTTOM"};
  // Set only in the copies that getElement makes; write uses it.
  private SHElementData page;

  public Object newElement(Object old){ return new SHElementData(); }

  /**
   * An element variable gives a copy of its current element, any other value its text.
   */
  public static Object getElement(Object item) throws LRError{
    if (item instanceof SHElement){
      SHElement element = (SHElement)item;
      SHElement copy = new SHElement();
      copy.program = element.program;
      copy.page = ((SHElementData)element.getData()).copy();
      return copy;
    }
    return ((LVValue)item).getStringValue();
  }

  /**
   * Writes the element and its contents. Styles and colour go inside the tags of containers and
   * around images and form fields. A form is closed by SHWrite at the end of the page.
   */
  public void write(PrintWriter out) throws IOException, LRError{
    SRBackground bg = (SRBackground)getBackground("servlet");
    SHElementData d = page;
    String open = "";
    String close = "";
    String text = null;
    switch (d.type){
    case 2: open = "<IMG" + attr("SRC", d.icon); break;
    case 3: open = "<TABLE" + number("BORDER", d.border); close = "</TABLE>"; break;
    case 4: open = "<TR"; close = "</TR>"; break;
    case 5: open = "<TD"; close = "</TD>"; text = d.text; break;
    case 6: open = "<P"; close = "</P>"; text = d.text; break;
    case 7:
      open = "<FORM" + attr("ACTION", d.action) + attr("METHOD", d.method);
      bg.setForm();
      break;
    case 8: open = "<INPUT TYPE=TEXT" + attr("NAME", d.name) + attr("VALUE", d.value) + number("SIZE", d.width); break;
    case 9:
      open = "<TEXTAREA" + attr("NAME", d.name) + number("COLS", d.width) + number("ROWS", d.height);
      close = "</TEXTAREA>";
      text = d.value;
      break;
    case 10: open = "<INPUT TYPE=SUBMIT" + attr("NAME", d.name) + attr("VALUE", d.value); break;
    case 11: open = "<INPUT TYPE=RESET" + attr("VALUE", d.value); break;
    default:
      text = d.text;
      if (d.target != null && d.target.length() > 0)
	text = "<A HREF=\"" + d.target + "\">" + text + "</A>";
    }
    if (d.type >= 2 && d.type <= 6){
      open += number("ALIGN", d.align) + number("VALIGN", d.valign) + number("HEIGHT", d.height);
      if (d.width > 0)
	open += " WIDTH=\"" + d.width + (d.widthPercent ? "%\"" : "\"");
    }
    if (open.length() > 0)
      open += ">";
    boolean outside = d.type == 2 || d.type >= 8;
    String prefixes = bg.getPrefixes(d);
    out.print(outside ? prefixes + open : open + prefixes);
    if (text != null)
      out.print(text);
    for (int i = 0; i < d.contents.size(); i++){
      Object item = d.contents.elementAt(i);
      if (item instanceof String)
	out.println((String)item);
      else
	((SHElement)item).write(out);
    }
    String suffixes = bg.getSuffixes(d);
    out.println(outside ? close + suffixes : suffixes + close);
  }

  private static String attr(String name, String value){
    return value == null ? "" : " " + name + "=\"" + value + "\"";
  }

  // Alignment codes become their words; other numbers are written as they are. 0 is left out.
  private static String number(String name, int value){
    if (value == 0)
      return "";
    return " " + name + "=" + (name.endsWith("ALIGN") ? aligns[value] : String.valueOf(value));
  }
}
