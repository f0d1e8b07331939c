package linguist.basic.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import linguist.handler.LHStringHolder;
import linguist.handler.LHValueHolder;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.util.LUStringReplace;
import linguist.value.LVValue;

public class BHBuffer extends LHVariableHandler implements LHStringHolder {

	/**
	 * Each new element starts as an empty string, so the String casts in the getters hold for
	 * fresh elements.
	 */
	public Object newElement(Object old) {
		return new String("");
	}

	public void load(LVValue dataFile) throws LRError {
		String name = dataFile.getStringValue();
		File fileToLoad = new File(name);
	
		if (fileToLoad != null) {
			try {
				BufferedReader in;
				if (name.startsWith("http://")) {
					URL url = new URL(name);
					InputStreamReader inputStream = new InputStreamReader(url.openStream());
					in = new BufferedReader(inputStream);
				} else {
					in = new BufferedReader(new FileReader(fileToLoad));
				}
				String line = in.readLine();
				// An empty source gives null from the first readLine, and this turns it into empty
				// text rather than a failure.
				if (line == null) line = "";
				String entireFile = line;
				while ((line = in.readLine()) != null) {
					// Lines are joined with \n and no trailing newline: "a\nb\n" is stored as
					// "a\nb".
					entireFile = entireFile + "\n" + line;
				}
				in.close();
				setData(entireFile);
				return;
			} catch (IOException ex) { /* fall through, to be tidied below */ }
		}

		// Come here after a failure
		setData("");
	}

	public void setValue(LVValue v) throws LRError {
		setData(v.getStringValue());
	}

	public void setValue(long v) throws LRError {
		setData(String.valueOf(v));
	}

	public void setValue(String s) throws LRError {
		setData(s);
	}

	public long getNumericValue() throws LRError {
		try {
			// E.g. "42" gives 42, while " 42", "4.2" or "" all give 0.
			return Long.parseLong(getStringValue());
		} catch (NumberFormatException ex) {
			return 0;
		}
	}

	public String getStringValue() throws LRError {
		return (String)getData();
	}

	public long getNumericValue(int n) throws LRError {
		try {
			return Long.parseLong((String)getData(n));
		} catch (NumberFormatException ex) {
			return 0;
		}
	}

	public String getStringValue(int n) throws LRError {
		return (String)getData(n);
	}

	/**
	 * Always false, even when the stored text parses as a number.
	 */
	public boolean isNumeric() {
		return false;
	}

	public void append(LVValue v) throws LRError {
		setValue(getStringValue() + v.getStringValue());
	}

	public void replace(LVValue length, LVValue v) throws LRError {
		new LUStringReplace(this, length, v);
	}

	public void clear() throws LRError {
		setData("");
	}

	public void clearAll() throws LRError {
		// Empties elements 0 to elements-1, whereas clear calls setData with no index.
		for (int i = 0; i < elements; i++) {
			setData(i, "");
		}
	}

	public void duplicate(LHValueHolder source) throws LRError {
		// Copies the source's string for each slot of the data array, index by index.
		for (int i = 0; i < data.length; i++) {
			data[i] = source.getStringValue(i);
		}
	}

	public String getOneLineDescription() {
		String s = "";
		try {
			s = getStringValue();
		} catch (LRError error) {
			s = super.getOneLineDescription();
		}
		return s;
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

		// maxStart is how many 12-pixel rows fit; e.g. height 120 with 50 elements caps
		// displayStart at 40, and fewer elements than rows force it to 0.
		int maxStart = maxY / 12;
		if (displayStart > (elements - maxStart)) displayStart = elements - maxStart;
		if (displayStart < 0) displayStart = 0;
	}
}
