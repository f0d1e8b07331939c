/*
 * Runs record scripts through LTScript.run with the basic and data packages and compares what they
 * print. Each script ends with prompt "done", the text the run waits for. HEAD is formatted with a
 * table name per test, so all tests can share the one database directory set before any of them
 * runs. The persistence test starts two separate JVMs through main, both pointed at one fresh
 * directory, so the second can only see rows the first committed to disk.
 */
package linguist.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import linguist.LTScript;

/**
 * Runs record scripts with basic and data; the database (H2 behind the jdbc.idbDriver
 * stand-in) lives in a temporary directory.
 */
public class DTRecordTest {

	/**
	 * The %s takes the table name; a distinct name per test keeps each test's rows apart in the
	 * shared database.
	 */
	private static final String HEAD = "specification S\nrecord R\n"
		+ "set the fields of S to id type int and name type varchar size 30 and born type long and code type char size 4\n"
		+ "set the table name of S to \"%s\"\nset the specification of R to S\n";

	@BeforeClass
	public static void tempDatabase() throws Exception {
		// Set once, before any test, so every in-process run in this class opens its database in
		// the same new directory.
		System.setProperty("idb.dir", Files.createTempDirectory("idb").toString());
	}

	@Test
	public void createsGetsSetsAndDeletesRecords() throws Exception {
		String out = LTScript.run(String.format(HEAD, "people")
			+ "create table for R\n"
			+ "create R where field \"id\" is 1 field \"name\" is \"Ann\" field \"born\" is 1970 field \"code\" is \"AB\"\n"
			+ "create R where field \"id\" is 2 field \"name\" is \"Bob\" field \"born\" is 1850\n"
			+ "commit\nget R id 1\nset field \"name\" of R to \"Anne\"\ncommit\n"
			+ "get all R\nwhile more R begin\n get next R\n prompt field \"name\" of R\n prompt field \"born\" of R\nend\n"
			+ "prompt count of R\nprompt count of R using \"WHERE born < 1900\"\n"
			+ "delete R using \"WHERE born < 1900\"\ncommit\nprompt count of R\n"
			+ "delete R id 1\ncommit\nprompt count of R\nprompt the status\nprompt \"done\"\n",
			"done", "basic", "data");
		// Ann is renamed Anne; the loop prints name and born for both rows; counts follow as 2,
		// then 1 for born < 1900 (Bob), 1 after deleting Bob, 0 after deleting id 1.
		assertEquals("Anne\n1970\nBob\n1850\n2\n1\n1\n0\nOK\ndone\n", out);
	}

	@Test
	public void missingRecordOrBadIdSetsTheStatus() throws Exception {
		String out = LTScript.run(String.format(HEAD, "missing")
			+ "record Q\nset the specification of Q to S\ncreate table for R\nprompt count of Q\n"
			+ "get R id 9\nprompt the status\n"
			+ "get R id \"x\"\nprompt the status\nprompt \"done\"\n",
			"done", "basic", "data");
		// Q uses the same specification, so it counts the same empty table: 0. Id 9 is absent, and
		// "x" cannot be an int id, so each get sets its own status text.
		assertEquals("0\nNo more records available.\nBad value 'x' in field 'id'.\ndone\n", out);
	}

	@Test
	public void dataSurvivesASecondRun() throws Exception {
		// A directory of its own, apart from idb.dir, so both child runs share one database and
		// nothing else.
		File dir = Files.createTempDirectory("idb").toFile();
		String head = String.format(HEAD, "kept");
		runApart(dir, head + "create table for R\ncreate R where field \"id\" is 7 field \"name\" is \"Cy\"\n"
			+ "commit\nprompt \"done\"\n");
		// The first run must leave its H2 store file in dir.
		assertTrue(new File(dir, "MainDB.mv.db").exists());
		// This run creates nothing, so finding Cy proves the row outlived the first JVM.
		String out = runApart(dir, head + "get R id 7\nprompt field \"name\" of R\nprompt \"done\"\n");
		assertTrue(out, out.contains("Cy\ndone"));
	}

	// Runs the script in a JVM of its own with its database in dir, and returns what it printed.
	private String runApart(File dir, String script) throws Exception {
		File f = new File(dir, "run.ls");
		FileWriter w = new FileWriter(f);
		w.write(script);
		w.close();
		// Same java binary and classpath as the test, with main of this class as the entry point
		// and idb.dir pointing at dir; stderr is merged so errors appear in the returned text.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
			"-Didb.dir=" + dir, "-cp", System.getProperty("java.class.path"),
			DTRecordTest.class.getName(), f.getPath()).redirectErrorStream(true).start();
		// Reading to end of stream before waitFor keeps a full output pipe from stalling the
		// child.
		String out = new String(p.getInputStream().readAllBytes());
		p.waitFor();
		return out;
	}

	public static void main(String[] args) throws Exception {
		System.out.print(LTScript.run(new String(Files.readAllBytes(new File(args[0]).toPath())), "done", "basic", "data"));
		// Ends the JVM even if threads started by the run are still alive.
		System.exit(0);
	}
}
