/*
 * Holds one servlet "set" statement and applies it when the step runs. Each constructor records a
 * kind and the values that kind needs. execute then switches on the kind and writes either to the
 * shared servlet background (title, page colours, session values) or to the data of the target
 * element. The LVValue fields are evaluated only in execute, so a variable's value is the one it
 * has at run time.
 */
package linguist.servlet.handler;

import java.awt.Color;

import linguist.handler.LHHandler;
import linguist.runtime.LRError;
import linguist.servlet.runtime.SRBackground;
import linguist.value.LVValue;

/**
 * Runtime step for the servlet "set" forms: the page title and colours, an element's attribute,
 * colour or style, and a session value. Values are read when the step runs.
 */
public class SHSet extends LHHandler{
  /**
   * ATTRIBUTE has no case of its own in execute and is handled by the default branch.
   */
  private static final int TITLE = 0, PAGE_COLOR = 1, ATTRIBUTE = 2, COLOR = 3, STYLE = 4, SESSION = 5;
  private int kind;
  private SHElement element;
  /**
   * Holds the title, the red part of a colour, an attribute's value or a session value's name,
   * depending on the kind.
   */
  private LVValue value;
  private LVValue green;
  private LVValue blue;
  private LVValue sessionValue;
  /**
   * The foreground flag for PAGE_COLOR and the bold flag for STYLE; second is the italic flag.
   */
  private boolean first;
  private boolean second;
  private int code;

  public SHSet(int line, LVValue title){
    this.line = line;
    kind = TITLE;
    value = title;
  }
  public SHSet(int line, boolean foreground, LVValue red, LVValue green, LVValue blue){
    // Chaining through the title constructor stores red in value and sets kind to TITLE, so kind
    // must be overwritten after this call.
    this(line, red);
    kind = PAGE_COLOR;
    first = foreground;
    this.green = green;
    this.blue = blue;
  }
  public SHSet(int line, SHElement element, LVValue value, int code){
    this(line, value);
    kind = ATTRIBUTE;
    this.element = element;
    this.code = code;
  }
  public SHSet(int line, SHElement element, LVValue red, LVValue green, LVValue blue){
    // Reuses the page-colour constructor to store red, green and blue; the kind it sets is
    // replaced on the next line.
    this(line, true, red, green, blue);
    kind = COLOR;
    this.element = element;
  }
  public SHSet(int line, SHElement element, boolean bold, boolean italic){
    this.line = line;
    kind = STYLE;
    this.element = element;
    first = bold;
    second = italic;
  }
  public SHSet(int line, LVValue name, LVValue value){
    // The title constructor stores the session value's name in value; the value itself goes in
    // sessionValue.
    this(line, name);
    kind = SESSION;
    sessionValue = value;
  }

  public int execute() throws LRError{
    SRBackground bg = (SRBackground)getBackground("servlet");
    // d stays null for the title, page-colour and session kinds, whose constructors set no
    // element; only the element kinds dereference it.
    SHElementData d = element == null ? null : (SHElementData)element.getData();
    switch (kind){
    case TITLE: bg.setTitle(value.getStringValue()); break;
    case PAGE_COLOR: bg.setColor(first, value.getIntegerValue(), green.getIntegerValue(), blue.getIntegerValue()); break;
    case COLOR: d.color = new Color(value.getIntegerValue(), green.getIntegerValue(), blue.getIntegerValue()); break;
    case STYLE:
      d.isBold = first;
      d.isItalic = second;
      break;
    case SESSION: bg.putSessionValue(value, sessionValue); break;
    default:
      // The codes are those SKSet passes; 4 is unused.
      switch (code){
      case 1: d.type = value.getIntegerValue(); break;
      case 2: d.align = value.getIntegerValue(); break;
      case 3: d.valign = value.getIntegerValue(); break;
      case 5:
      case 6:
	d.width = value.getIntegerValue();
	// Codes 5 and 6 both set the width; a width of 50 set with code 6 leaves widthPercent true,
	// while the same width set with code 5 leaves it false.
	d.widthPercent = code == 6;
	break;
      case 7: d.height = value.getIntegerValue(); break;
      case 8: d.text = value.getStringValue(); break;
      case 9: d.icon = value.getStringValue(); break;
      case 10: d.target = value.getStringValue(); break;
      case 11: d.action = value.getStringValue(); break;
      case 12: d.method = value.getStringValue(); break;
      case 13: d.name = value.getStringValue(); break;
      case 14: d.value = value.getStringValue(); break;
      case 15: d.border = value.getIntegerValue(); break;
      }
    }
    return pc + 1;
  }
}
