package linguist.window.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Rectangle;

import linguist.handler.LHComponent;
import linguist.handler.LHContainer;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class WHPanel
	extends WHComponent
	implements LHContainer{

	/**
	 * Creates a panel in the AWT
	 * @param x Position x
	 * @param y Position y
	 * @param width Width
	 * @param height Height
	 * @param layout Layout manager (can be null)
	 */
	public void create(LVValue x, LVValue y, LVValue width, LVValue height, 
			LayoutManager layout) throws LRError{
		// A null layout leaves the panel without a layout manager, so children keep the bounds
		// they were given.
		Component comp = new Panel(layout);
		// Location and size are each applied only when both of their values are given; otherwise
		// the AWT defaults apply.
		if((x != null) && (y != null))
			comp.setLocation(x.getIntegerValue(), y.getIntegerValue());
		if((width != null) && (height != null))
			comp.setSize(width.getIntegerValue(), height.getIntegerValue());
		create(comp);
	}

	/**
	 * Places a component inside the container
	 * @param compo The handler of the component
	 * @param position The object which is interpreted by the container
	 * (in the case of a panel, this value can be null or an Integer)
	 */
	public void place(LHComponent compo, Object position) throws LRError{
		Panel panel = (Panel)getComponent();
		Component comp = compo.getComponent();
		// An Integer is an insertion index. Any other object, including null, goes to the layout
		// as a constraint, and the child is appended.
		if(position instanceof Integer)
			panel.add(comp, ((Integer)position).intValue());
		else 
			panel.add(comp, position);
		// further adjustments
		panel.validate();
	}

	/**
	 * Gets a reference to the container
	 * @return Reference to the container to which components can be added.
	 */
	public Container getContainer() throws LRError{
		// This is null until create has run, and WHPlace checks for that before placing.
		return (Container)getComponent();
	}

	/**
	 * - interface to WHComponent -
	 * Gets a short description of the content of the component for debugger
	 */
	public String getOneLineDescription(){
		return "AWT Panel";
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
		// wide, col2 = 50 + 4800/100 = 98. Multiplying before dividing keeps the fraction.
		int col2 = 50 + 120 * metrics.stringWidth("height") / 100;
		// Each element takes four 12 px rows, and rows above y = 14 are not drawn. So
		// (displayStart % 4) scrolls that many rows of the first element off the top.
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
			// Stop once the next row would fall below the panel's height.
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
		// Clamp the scroll position. A 120 px area (10 rows) with 3 elements (12 rows) allows
		// displayStart up to 2, and never below 0.
		int possibleElements = maxy / 12;
		int maxElements = elements * 4;
		if(displayStart > maxElements - possibleElements)
			displayStart = maxElements - possibleElements;
		if(displayStart < 0) displayStart = 0;
	}
}
