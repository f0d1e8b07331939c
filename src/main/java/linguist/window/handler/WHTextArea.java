package linguist.window.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.TextArea;

import linguist.runtime.LRError;
import linguist.value.LVValue;

public class WHTextArea
	extends WHTextComponent{

	/**
	 * Creates a TextArea in the AWT
	 * @param x The x position in the window
	 * @param y The y position in the window
	 * @param width The width of the textarea
	 * @param height The height of the textarea
	 * @param columns The number of columns (maximum number of characters per line)
	 * @param rows The number of rows (maximum number of lines)
	 * @param editable Determines whether the text can be edited
	 */
	public void create(LVValue x, LVValue y, LVValue width, LVValue height, 
			LVValue columns, LVValue rows, boolean editable) throws LRError{
		TextArea area;
		// Both counts must be given for either to be used; otherwise 0 and 0 are passed.
		// Scrollbars are always off.
		if((columns != null) && (rows != null))
			area = new TextArea("", columns.getIntegerValue(), rows.getIntegerValue(),
				TextArea.SCROLLBARS_NONE);
		else
			area = new TextArea("", 0, 0, TextArea.SCROLLBARS_NONE);
		area.setEditable(editable);
		// Location and size are each applied only when both of their values are given.
		if((x != null) && (y != null))
			area.setLocation(x.getIntegerValue(), y.getIntegerValue());
		if((width != null) && (height != null))
			area.setSize(width.getIntegerValue(), height.getIntegerValue());
		// Goes through WHTextComponent.create, which first registers this handler for text events.
		create(area);
	}

	/**
	 * - interface to WHComponent -
	 * Gets a short description of the content of the component for debugger
	 */
	public String getOneLineDescription(){
		return "AWT TextArea";
	}

	/**
	 * - interface to WHComponent -
	 * draw the contents of the component for debugging
	 */
	public void drawContent(Graphics g, Component comp){
		Font font = new Font("Courier", Font.PLAIN, 12);
		g.setFont(font);
		g.setColor(Color.black);
		Dimension dim = comp.getSize();
		int maxy = dim.height;
		FontMetrics metrics = g.getFontMetrics(font);
		// The value column starts 20% past the width of the widest label. If "height" is 40 px
		// wide, col2 = 50 + 4800/100 = 98.
		int col2 = 50 + 120 * metrics.stringWidth("height") / 100;
		// Each element takes four 12 px rows, and rows above y = 14 are skipped. So (displayStart
		// % 4) hides that many rows of the first element.
		int y = 2 + 12 - (displayStart % 4) * 12;
		for(int i = displayStart / 4;i < elements;i++){
			int x = 10;
			Component cComp = null;
			try{
				cComp = super.getComponent(i);
			}catch(LRError e){}
			Rectangle rect = null;
			if(cComp != null)
				rect = cComp.getBounds();
			if(y >= 14){
				g.drawString(""+ i, x, y);
				g.drawString("left", 50, y);
				if(cComp == null)
					g.drawString("undefined", col2, y);
				else
					g.drawString("" + rect.x, col2, y);
			}
			y += 12;
			// Stop once the next row would fall below the component's height.
			if(y >= maxy) break;
			if(y >= 14){
				g.drawString("top", 50, y);
				if(cComp == null)
					g.drawString("undefined", col2, y);
				else
					g.drawString("" + rect.y, col2, y);
			}
			y += 12;
			if(y >= maxy) break;
			if(y >= 14){
				g.drawString("width", 50, y);
				if(cComp == null)
					g.drawString("undefined", col2, y);
				else
					g.drawString("" + rect.width, col2, y);
			}
			y += 12;
			if(y >= maxy) break;
			if(y >= 14){
				g.drawString("height", 50, y);
				if(cComp == null)
					g.drawString("undefined", col2, y);
				else
					g.drawString("" + rect.height, col2, y);
			}
			y += 12;
			if(y >= maxy) break;
		}
		// Clamp the scroll position. 120 px (10 rows) with 3 elements (12 rows) allows
		// displayStart up to 2, never below 0.
		int possibleElements = maxy / 12;
		int maxElements = elements * 4;
		if(displayStart > maxElements - possibleElements)
			displayStart = maxElements - possibleElements;
		if(displayStart < 0) displayStart = 0;
	}
}
