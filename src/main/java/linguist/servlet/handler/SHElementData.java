package linguist.servlet.handler;

import java.awt.Color;
import java.util.Vector;

import linguist.handler.LHData;

/**
 * One element of an element variable: its type code, attributes, style and contents. Numbers
 * that are 0 and strings that are null are left out of the HTML.
 */
public class SHElementData extends LHData implements Cloneable{
  public Color color;
  public boolean isBold;
  public boolean isItalic;
  int type = 1;
  int align;
  int valign;
  int width;
  boolean widthPercent;
  int height;
  int border;
  String text;
  String icon;
  String target;
  String action;
  String method;
  String name;
  String value;
  // Strings and SHElement copies, as SHElement.getElement makes them.
  Vector contents = new Vector();

  /**
   * A copy with its own contents list, so later changes to this element leave the copy alone.
   */
  SHElementData copy(){
    try{
      SHElementData copy = (SHElementData)clone();
      copy.contents = (Vector)contents.clone();
      return copy;
    }
    catch (CloneNotSupportedException e){
      return this;
    }
  }
}
