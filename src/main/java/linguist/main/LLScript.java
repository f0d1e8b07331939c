package linguist.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

/**
 * One line of a script, with the file and the line number it came from.
 */
public class LLScript implements Serializable {
	public String text;
	public String file;
	public int line;

	public LLScript(String file, int line, String text) {
		this.file = file;
		this.line = line;
		this.text = text;
	}

	/**
	 * Reads a script file, one LLScript a line.
	 */
	public static LLScript[] load(String file) throws IOException {
		BufferedReader in = new BufferedReader(new FileReader(file));
		Vector v = new Vector();
		String s;
		while ((s = in.readLine()) != null)
			v.addElement(new LLScript(file, v.size() + 1, s));
		in.close();
		LLScript[] script = new LLScript[v.size()];
		v.copyInto(script);
		return script;
	}
}
