package linguist;

import java.io.File;
import java.io.FileWriter;

import linguist.handler.LHSystemOut;
import linguist.main.LLMain;

/**
 * Test helper: compiles and runs a script through LLMain as LS does, and collects what the
 * program writes to its output.
 */
public class LTScript implements LHSystemOut {

	private StringBuffer out = new StringBuffer();

	public synchronized void systemOut(String s) {
		out.append(s).append('\n');
		notifyAll();
	}

	/**
	 * Writes the script to a temporary file, starts it with "-r" and waits until the output
	 * holds the given text (or 20 seconds have passed). Returns all the output so far.
	 */
	public static String run(String script, String until, String... packages) throws Exception {
		LTScript t = new LTScript();
		t.start(script, packages);
		return t.waitFor(until);
	}

	public File start(String script, String... packages) throws Exception {
		File f = File.createTempFile("script", ".ls");
		f.deleteOnExit();
		FileWriter w = new FileWriter(f);
		w.write(script);
		w.close();
		new LLMain(null, new String[] { f.getPath(), "-r" }, packages, false, this, "lrun");
		return f;
	}

	public synchronized String waitFor(String until) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (out.indexOf(until) < 0 && System.currentTimeMillis() < end)
			wait(end - System.currentTimeMillis());
		return out.toString();
	}

	public synchronized String output() {
		return out.toString();
	}
}
