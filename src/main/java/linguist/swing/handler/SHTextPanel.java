package linguist.swing.handler;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import linguist.handler.LHEvent;
import linguist.runtime.LRError;
import linguist.swing.value.SVLocation;
import linguist.swing.value.SVSize;
import linguist.value.LVValue;

/**
 * A panel of read-only text, scrolling if asked. In the text, <Name target>words</Name> marks
 * words for the style called Name; when that style is added to the panel the mark goes, the words
 * show as a link, and a click on them runs the style's "on" with the target as "the target" (the
 * words themselves when no target is given).
 */
public class SHTextPanel extends SHSwingComponent {

  public void create(SHComponent container, LVValue text, SVLocation location, SVSize size,
      boolean scrolling) throws LRError {
    JTextPane pane = new JTextPane();
    pane.setEditable(false);
    pane.setText(text.getStringValue());
    if (scrolling) {
      create(new JScrollPane(pane), container, location, size);
    } else {
      create(pane, container, location, size);
    }
    getComponentData().source = pane;
    pane.addMouseListener(this);
  }

  public void addStyle(SHStyle style) throws LRError {
    JTextPane pane = (JTextPane) getComponentData().source;
    StyledDocument doc = pane.getStyledDocument();
    Pattern p = Pattern.compile("<" + Pattern.quote(style.getName()) + "(?: ([^>]*))?>(.*?)</"
        + Pattern.quote(style.getName()) + ">", Pattern.DOTALL);
    try {
      // Each pass replaces the first mark left, until none is.
      for (;;) {
        Matcher m = p.matcher(doc.getText(0, doc.getLength()));
        if (!m.find()) {
          break;
        }
        SimpleAttributeSet a = new SimpleAttributeSet();
        StyleConstants.setForeground(a, Color.blue);
        StyleConstants.setUnderline(a, true);
        a.addAttribute(SHStyle.class, style);
        a.addAttribute("target", m.group(1) != null ? m.group(1) : m.group(2));
        doc.remove(m.start(), m.end() - m.start());
        doc.insertString(m.start(), m.group(2), a);
      }
    } catch (BadLocationException e) {
      throw new LRError(e);
    }
  }

  /**
   * The target of the link last clicked in the element.
   */
  public Object getExtra(int index) throws LRError {
    return ((SHComponentData) getData(index)).extra;
  }

  public void mouseClicked(MouseEvent e) {
    super.mouseClicked(e);
    JTextPane pane = (JTextPane) e.getSource();
    int index = getIndex(pane);
    AttributeSet a = pane.getStyledDocument()
        .getCharacterElement(pane.viewToModel2D(e.getPoint())).getAttributes();
    SHStyle style = (SHStyle) a.getAttribute(SHStyle.class);
    if (style != null && index >= 0) {
      ((SHComponentData) data[index]).extra = a.getAttribute("target");
      style.fire(new LHEvent(this, e, index));
    }
  }
}
