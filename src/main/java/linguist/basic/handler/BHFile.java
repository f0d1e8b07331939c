/*
 * Gives each element of a variable its own file state: a File, its directory, a reader or writer
 * and an end-of-file flag. create opens a writer and open a reader, either from a plain name or
 * through an AWT file dialog whose starting directory is kept by the basic background. read fills
 * a numeric or buffer variable with one word or one line and keeps atEOF current by peeking one
 * character ahead; write sends text to the writer, and close flushes and releases both streams.
 */
package linguist.basic.handler;

import java.awt.Color;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import linguist.basic.runtime.BRBackground;
import linguist.basic.runtime.BRErrors;
import linguist.handler.LHData;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHFile extends LHVariableHandler {
	BRBackground bg;
	
	class BHFileData extends LHData {
		File file;
		String directory;
		BufferedReader reader;
		BufferedWriter writer;
		boolean atEOF;
		
		BHFileData() { atEOF = false; }
	}

	public Object newElement(Object old) {
		return new BHFileData();
	}

	/**
	 * Resets file and atEOF first, so a cancelled dialog (null directory or name) or an IO failure
	 * leaves isOpen false.
	 */
	private void create(String directory, String name) throws LRError {
		bg = (BRBackground)getBackground("basic");
		BHFileData data = (BHFileData)(this.data[getTheIndex()]);
		data.file = null;
		data.atEOF = false;
		
		if (directory != null && name != null) {
			data.directory = directory;
			// An empty directory means name is used as given, either relative to the working
			// directory or absolute.
			data.file = directory.length() == 0 ? new File(name) : new File(directory, name);
			try {
				data.writer = new BufferedWriter(new FileWriter(data.file));
			} catch (IOException ex) {
				data.file = null;
			}
		}
	}

	public void create(LVValue v) throws LRError {
		create("", v.getStringValue());
	}

	public void create(LVValue v, LVValue left, LVValue top) throws LRError {
		// A throwaway Frame at left, top owns the save dialog; setVisible blocks until the user
		// chooses or cancels, and the chosen directory is then saved so the next dialog opens
		// there.
		Frame dummyFrame = new Frame();
		dummyFrame.setLocation(left.getIntegerValue(), top.getIntegerValue());

		FileDialog fileDialog = new FileDialog(dummyFrame, v.getStringValue(), FileDialog.SAVE);

		BRBackground bg = (BRBackground)getBackground("basic");
		fileDialog.setDirectory(bg.getDirectory());
		fileDialog.setVisible(true);
		bg.setDirectory(fileDialog.getDirectory());

		create(fileDialog.getDirectory(), fileDialog.getFile());
	}

	/**
	 * Same steps as the private create, with a reader in place of a writer.
	 */
	private void open(String directory, String name) throws LRError {
		BHFileData data = (BHFileData)(this.data[getTheIndex()]);
		data.file = null;
		data.atEOF = false;

		if (directory != null && name != null) {
			data.directory = directory;
			data.file = directory.length() == 0 ? new File(name) : new File(directory, name);
			try {
				data.reader = new BufferedReader(new FileReader(data.file));
			} catch (IOException ex) {
				data.file = null;
			}
		}
	}

	public void open(LVValue v) throws LRError {
		open("", v.getStringValue());
	}

	public void open(LVValue v, LVValue left, LVValue top) throws LRError {
		Frame dummyFrame = new Frame();
		dummyFrame.setLocation(left.getIntegerValue(), top.getIntegerValue());

		FileDialog fileDialog = new FileDialog(dummyFrame, v.getStringValue(), FileDialog.LOAD);

		BRBackground bg = (BRBackground)getBackground("basic");
		fileDialog.setDirectory(bg.getDirectory());
		fileDialog.setVisible(true);
		bg.setDirectory(fileDialog.getDirectory());

		open(fileDialog.getDirectory(), fileDialog.getFile());
	}

	public boolean isOpen() throws LRError {
		// Reflects only whether file is set: close clears the streams but leaves file untouched.
		return ((BHFileData)(data[getTheIndex()])).file == null ? false : true;
	}

	public void read(LHVariableHandler target, boolean byLines) throws LRError {
		BHFileData data = (BHFileData)(this.data[getTheIndex()]);
		// Throws when this element has no reader, e.g. before open or after close.
		if (data.reader == null) throw new LRError(BRErrors.fileNotOpen(name));
		
		String s = "";
		// Characters with code 32 or below count as whitespace: leading ones are skipped, and the
		// first one after a word ends it and is consumed, so "  12 34" reads "12" and leaves "34".
		if (!byLines) {
			// read one word, skipping leading whitespace
			boolean skipping = true;

			try {
				char c;
				for (;;) {
					int next = data.reader.read();
					if (next < 0) {
						data.atEOF = true;
						break;
					}
					c = (char)next;

					// Peeking one character sets atEOF as soon as the last character of the file
					// is consumed.
					data.reader.mark(1);
					if (data.reader.read() >= 0) data.reader.reset();
					else data.atEOF = true;

					if (c > 32) {
						s += c;
						skipping = false;
					} else {
						if (!skipping) break;
					}
				}
			} catch (java.io.IOException ex) {
				throw new LRError(BRErrors.cantReadFile(name));
			}
		} else {
			// treat whole lines
			try {
				// At end of file readLine gives null; a numeric target then gets 0, because
				// parseLong(null) throws NumberFormatException.
				s = data.reader.readLine();
				// Peeks at the next character so atEOF turns true right after the last line is read.
				data.reader.mark(1);
				if (data.reader.read() >= 0) data.reader.reset();
				else data.atEOF = true;
			} catch (java.io.IOException ex) {
				throw new LRError(BRErrors.cantReadFile(name));
			}
		}

		// The text becomes a long for a BHVariable (0 if it does not parse, e.g. "abc") and is
		// stored as is for a BHBuffer; any other target is left unchanged.
		if (target instanceof BHVariable) {
			long result;
			try {
				result = Long.parseLong(s);
			} catch (NumberFormatException ex) {
				result = 0;
			}
			((BHVariable)(target)).setValue(result);
		} else if (target instanceof BHBuffer) {
			((BHBuffer)(target)).setValue(s);
		}
	}

	/**
	 * Writes the text as it is, with no newline added; output may stay buffered until close
	 * flushes it.
	 */
	public void write(LVValue v) throws LRError {
		BHFileData data = (BHFileData)(this.data[getTheIndex()]);
		if (data.writer == null) throw new LRError(BRErrors.fileNotOpen(name));

		String what = v.getStringValue();
		try {
			data.writer.write(what);
		} catch (java.io.IOException ex) {
			throw new LRError(BRErrors.cantWriteFile(name));
		}
	}

	/**
	 * Closes the reader and then the writer, setting each to null so read and write throw
	 * afterwards; IO errors while closing are ignored.
	 */
	public void close() throws LRError {
		BHFileData data = (BHFileData)(this.data[getTheIndex()]);
		try {
			if (data.reader != null) {
				data.reader.close();
				data.reader = null;
			}
			if (data.writer == null) return;
			data.writer.flush();
			data.writer.close();
			data.writer = null;
		} catch (java.io.IOException ex) {
			// ignore
		}
	}
	
	public boolean isAtEOF() throws LRError {
		BHFileData data = (BHFileData)(this.data[getTheIndex()]);
		return data.atEOF;
	}

	public String getOneLineDescription() {
		String s = "";
		try {
			BHFileData data = (BHFileData)(this.data[getTheIndex()]);
			// The reader is checked first, so an element holding both streams reports open for
			// reading.
			s = (data.reader != null ? "open for reading" :
							data.writer != null ? "open for writing" :
							"not open");
		} catch (LRError ex) {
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
				BHFileData data = (BHFileData)getData(i);
				String n = (data.reader != null ? "open for reading" :
										data.writer != null ? "open for writing" :
										"not open");
				g.drawString(n, 50, y);
			} catch (LRError error) {
			}
			y += 12;
			if (y >= maxY) break;
		}

		// Clamps displayStart to the rows that fit, in the same way as BHBuffer.
		int maxStart = maxY / 12;
		if (displayStart > (elements - maxStart)) displayStart = elements - maxStart;
		if (displayStart < 0) displayStart = 0;
	}
}
