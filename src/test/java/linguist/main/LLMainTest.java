/*
 * Checks LLMain from the outside: how a compile error is reported, compiling a script to a saved
 * .lrun file and running that file, and blocks, labels and includes. Scripts run through LTScript
 * with only the basic package.
 */
package linguist.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

import linguist.LTScript;

public class LLMainTest {

	@Test
	public void compileErrorNamesItsLine() throws Exception {
		String out = LTScript.run("variable N\n\nfrobnicate N\n", "error", "basic");
		assertTrue(out, out.startsWith("Compile error in "));
		assertTrue(out, out.contains(" line 3: I don't understand 'frobnicate'."));
	}

	@Test
	public void compiledProgramIsSavedAndRun() throws Exception {
		LTScript t = new LTScript();
		File f = File.createTempFile("script", ".ls");
		FileWriter w = new FileWriter(f);
		w.write("variable N\nput 6 into N\nmultiply N by 7\nprompt N\n");
		w.close();
		new LLMain(null, new String[] { f.getPath() }, new String[] { "basic" }, false, t, "lrun");
		String lrun = f.getPath().replace(".ls", ".lrun");
		assertTrue(new File(lrun).exists());
		// Once "Compiled" lines are removed, nothing else is printed, so compiling the .ls file
		// does not run its prompt.
		assertEquals("", t.output().replaceAll("Compiled .*\n", ""));
		new LLMain(null, new String[] { lrun }, new String[] { "basic" }, false, t, "lrun");
		// Running the .lrun file prints a line ending .lrun, then 6 * 7 = 42.
		assertTrue(t.waitFor("\n42\n"), t.output().endsWith(".lrun\n42\n"));
		new File(lrun).delete();
	}

	@Test
	public void blocksLabelsAndIncludes() throws Exception {
		File inc = File.createTempFile("inc", ".ls");
		FileWriter w = new FileWriter(inc);
		w.write("Twice: add N to N\nreturn\n");
		w.close();
		// The include names the file without a path, so it is found beside the script. gosub
		// reaches the Twice label and doubles 3 to 6. The else branch must not print.
		String out = LTScript.run("variable N\nput 3 into N\nif N is 3 begin\n gosub to Twice\n prompt N\nend\nelse prompt \"no\"\n"
			+ "prompt \"end\"\nstop\ninclude \"" + inc.getName() + "\" ! beside the script\n", "end", "basic");
		assertEquals("6\nend\n", out);
	}
}
