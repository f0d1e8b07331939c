package linguist.basic.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import linguist.handler.LHValueHolder;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

/**
 * A 64-bit numeric variable; each element starts as 0, and text stored into it is parsed as a
 * number.
 */
public class BHVariable extends LHVariableHandler implements LHValueHolder {

	/**
	 * The element class stays Long, because BHHashtable compares element classes.
	 */
	public Object newElement(Object old) {
		return new Long(0);
	}

	public void setValue(LVValue v) throws LRError {
		setData(new Long(v.getNumericValue()));
	}

	public void setValue(long v) throws LRError {
		setData(new Long(v));
	}

	public void setValue(int index, long v) throws LRError {
		setData(index, new Long(v));
	}

	/**
	 * Non-numeric text stores 0 rather than raising an error: "12" gives 12, "12a" gives 0.
	 */
	public void setValue(String s) throws LRError {
		try {
			setValue(Long.parseLong(s.trim()));
		} catch (NumberFormatException ex) {
			setValue(0);
		}
	}

	/**
	 * Stores 1, so "set flag" acts as a boolean true.
	 */
	public void set() throws LRError {
		setValue(1);
	}

	public long getNumericValue() throws LRError {
		return ((Long)getData()).longValue();
	}

	public long getNumericValue(int n) throws LRError {
		return ((Long)getData(n)).longValue();
	}

	public String getStringValue() throws LRError {
		return String.valueOf(getNumericValue());
	}

	public String getStringValue(int n) throws LRError {
		return String.valueOf(getNumericValue(n));
	}

	public boolean isNumeric() {
		return true;
	}

	public void clear() throws LRError {
		setValue(0);
	}

	public void clearAll() throws LRError {
		for (int i = 0; i < elements; i++) {
			setValue(i, 0);
		}
	}

	public String getOneLineDescription() {
		try {
			return getStringValue();
		} catch (LRError error) {
			return super.getOneLineDescription();
		}
	}

	public void drawContent(Graphics g, Component howWide) {
		g.setFont(new Font("Courier", Font.PLAIN, 12));
		g.setColor(Color.black);

		int maxY = howWide.getSize().height;
		int y = 14;

		for (int i = displayStart; i < elements; i++) {
			g.drawString(String.valueOf(i), 10, y);
			try {
				g.drawString(getStringValue(i), 50, y);
			} catch (LRError error) {
			}
			y += 12;
			if (y >= maxY) break;
		}

		// Rows are 12 pixels apart; displayStart is clamped to keep the last page full and never
		// below 0.
		int maxStart = maxY / 12;
		if (displayStart > (elements - maxStart)) displayStart = elements - maxStart;
		if (displayStart < 0) displayStart = 0;
	}
}
