/*
 * Describes a font and colour, either by delegating to an SHFont variable or by building a
 * java.awt.Font from its own name, style and size values. When font is set, both getters defer to
 * it and the own fields are ignored. Otherwise the defaults Dialog, plain, 14 and black hold
 * unless a constructor replaced them.
 */
package linguist.swing.value;

import java.awt.Color;
import java.awt.Font;

import linguist.handler.LHData;
import linguist.runtime.LRError;
import linguist.swing.handler.SHFont;
import linguist.value.LVConstant;
import linguist.value.LVStringConstant;
import linguist.value.LVValue;

public class SVFont
  extends LHData
{
  private SHFont font;
  private LVValue name = new LVStringConstant("Dialog");
  private LVValue style = new LVConstant(0L);
  private LVValue size = new LVConstant(14L);
  private SVColor color = new SVColor(Color.black);
  
  public SVFont()
  {
  }
  
  public SVFont(Font new_font, Color new_color)
  {
    name = new LVStringConstant(new_font.getName());
    // Font.getStyle gives AWT style bits, so a bold italic font stores 3.
    style = new LVConstant(new_font.getStyle());
    size = new LVConstant(new_font.getSize());
    color = new SVColor(new_color);
  }
  
  public SVFont(SHFont variable)
  {
    font = variable;
  }
  
  public SVFont(LVValue new_name, LVValue new_style, LVValue new_size, SVColor new_color)
  {
    name = new_name;
    style = new_style;
    size = new_size;
    color = new_color;
  }
  
  public Color getColor()
    throws LRError
  {
    if (font != null) { return font.getColor();
    }
    return color.getColor();
  }
  

  public Font getFont()
    throws LRError
  {
    if (font != null) return font.getFont();
    // Name, style and size are evaluated again on every call, and a new Font is built each time.
    return new Font(name.getStringValue(), style
      .getIntegerValue(), size.getIntegerValue());
  }
}
