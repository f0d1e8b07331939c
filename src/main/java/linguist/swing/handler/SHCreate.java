/*
 * Records one "create" statement and, when the step runs, builds what its variable stands for.
 * Each constructor fills only the fields its form needs. execute picks a branch by the variable's
 * class: windows, buttons, labels and text panels go to their own create methods, while a cursor,
 * colour, font or border is stored directly as the variable's data. Border styles are told apart
 * by the style field alone, so the fields a border's branch reads are those its constructor set.
 */
package linguist.swing.handler;

import java.awt.Color;
import java.awt.Cursor;

import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.swing.value.SVColor;
import linguist.swing.value.SVFont;
import linguist.swing.value.SVLocation;
import linguist.swing.value.SVSize;
import linguist.value.LVValue;

/**
 * Creates a window, button, label, text panel, cursor, color, font or border. The kind of thing
 * follows from the variable; for a border, style 0 to 4 is empty, etched, bevel, line or titled.
 */
public class SHCreate extends LHHandler {
  private LHVariableHandler variable;
  private SHWindow parent;
  private SHComponent container;
  private LVValue text;
  private SVLocation location;
  private SVSize size;
  /**
   * frame and resizable apply to windows; scrolling applies to text panels.
   */
  private boolean frame, resizable, scrolling;
  // The button type, cursor type, border style, etched/bevel type or titled justification.
  private int type, style, kind, position;
  /**
   * The widths of an empty border; for a line border, top holds the thickness.
   */
  private LVValue top, left, bottom, right;
  /**
   * color is the colour to create, the etched or bevel highlight, the line colour or the title
   * colour; shadow is set only by the etched and bevel constructor.
   */
  private SVColor color, shadow;
  private SVFont font;

  public SHCreate(int line, SHWindow window, SHWindow parent, LVValue title,
      SVLocation location, SVSize size, boolean frame, boolean resizable) {
    this.line = line;
    this.variable = window;
    this.parent = parent;
    this.text = title;
    this.location = location;
    this.size = size;
    this.frame = frame;
    this.resizable = resizable;
  }

  public SHCreate(int line, SHButton button, SHComponent container, int type, LVValue text,
      SVLocation location, SVSize size) {
    // Shares the plain component constructor, then adds the button type, whose bit 0 makes
    // SHButton build a toggle button.
    this(line, button, container, text, location, size);
    this.type = type;
  }

  public SHCreate(int line, SHSwingComponent component, SHComponent container, LVValue text,
      SVLocation location, SVSize size) {
    this.line = line;
    this.variable = component;
    this.container = container;
    this.text = text;
    this.location = location;
    this.size = size;
  }

  public SHCreate(int line, SHTextPanel panel, SHComponent container, LVValue text,
      SVLocation location, SVSize size, boolean scrolling) {
    this(line, panel, container, text, location, size);
    this.scrolling = scrolling;
  }

  public SHCreate(int line, SHCursor cursor, int type) {
    this.line = line;
    this.variable = cursor;
    this.type = type;
  }

  public SHCreate(int line, SHColor variable, SVColor color) {
    this.line = line;
    this.variable = variable;
    this.color = color;
  }

  public SHCreate(int line, SHFont variable, SVFont font) {
    this.line = line;
    this.variable = variable;
    this.font = font;
  }

  public SHCreate(int line, SHBorder border, int style, LVValue top, LVValue left,
      LVValue bottom, LVValue right) {
    this.line = line;
    this.variable = border;
    this.style = style;
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }

  public SHCreate(int line, SHBorder border, int style, int kind, SVColor highlight,
      SVColor shadow) {
    this.line = line;
    this.variable = border;
    this.style = style;
    this.kind = kind;
    this.color = highlight;
    this.shadow = shadow;
  }

  public SHCreate(int line, SHBorder border, int style, SVColor color, LVValue thickness) {
    this.line = line;
    this.variable = border;
    this.style = style;
    this.color = color;
    this.top = thickness;
  }

  public SHCreate(int line, SHBorder border, int style, LVValue title, int justification,
      int position, SVFont font, SVColor color) {
    this.line = line;
    this.variable = border;
    this.style = style;
    this.text = title;
    // The title justification shares the kind field with the etched and bevel type.
    this.kind = justification;
    this.position = position;
    this.font = font;
    this.color = color;
  }

  public int execute() throws LRError {
    // The component and value classes are tested first, so any variable that reaches the style
    // tests is treated as a border.
    if (variable instanceof SHWindow) {
      ((SHWindow) variable).create(parent, text, location, size, frame, resizable);
    } else if (variable instanceof SHButton) {
      ((SHButton) variable).create(container, type, text, location, size);
    } else if (variable instanceof SHLabel) {
      ((SHLabel) variable).create(container, text, location, size);
    } else if (variable instanceof SHTextPanel) {
      ((SHTextPanel) variable).create(container, text, location, size, scrolling);
    } else if (variable instanceof SHCursor) {
      // Cursor.getPredefinedCursor throws IllegalArgumentException for a type outside its
      // predefined range.
      variable.setData(Cursor.getPredefinedCursor(type));
    } else if (variable instanceof SHColor) {
      variable.setData(color.getColor());
    } else if (variable instanceof SHFont) {
      // A new SVFont is built from the font and colour as they are when this step runs.
      variable.setData(new SVFont(font.getFont(), font.getColor()));
    } else if (style == 0) {
      variable.setData(new EmptyBorder(top.getIntegerValue(), left.getIntegerValue(),
          bottom.getIntegerValue(), right.getIntegerValue()));
    } else if (style == 1 || style == 2) {
      // A highlight left null is made from the component's background when painted.
      Color h = color == null ? null : color.getColor();
      Color s = shadow.getColor();
      // An etched border takes one highlight and one shadow; a bevel border uses the same pair for
      // both its outer and inner edges.
      variable.setData(style == 1 ? new EtchedBorder(kind, h, s) : new BevelBorder(kind, h, h, s, s));
    } else if (style == 3) {
      // top carries the thickness, as stored by the line-border constructor.
      variable.setData(new LineBorder(color.getColor(), top.getIntegerValue()));
    } else {
      // With a null inner border, TitledBorder uses the look and feel's default border.
      variable.setData(new TitledBorder(null, text.getStringValue(), kind, position,
          font.getFont(), color.getColor()));
    }
    return pc + 1;
  }
}
