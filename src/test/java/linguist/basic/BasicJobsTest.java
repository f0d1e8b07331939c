/*
 * Runs one script for each group of basic statements and compares everything the program prints,
 * so an extra or missing prompt fails a test as surely as a wrong value. The until text given to
 * run is usually the tail of the expected output, and the whole output is returned once it appears
 * or 20 seconds have passed. Some tests depend on the host: fixed UDP ports, a touch command and a
 * system named Linux.
 */
package linguist.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

import linguist.LTScript;
import linguist.main.LLMain;

/**
 * One script per job group of package basic, compiled and run through LLMain as LS does.
 */
public class BasicJobsTest {

	/**
	 * The trailing newline ends the last statement; every script is compiled with the basic
	 * package.
	 */
	private static String run(String script, String until) throws Exception {
		return LTScript.run(script + "\n", until, "basic");
	}

	/**
	 * The file is removed when the JVM exits.
	 */
	private static File write(String prefix, String text) throws Exception {
		File f = File.createTempFile(prefix, ".ls");
		f.deleteOnExit();
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
		return f;
	}

	@Test
	public void declarationsConstantsAndArrays() throws Exception {
		// Indexes and enums count from 0: index 2 of steps is 30, and UP, the third name, is 2.
		// The alias makes other read arr's element 1, which is 5.
		assertEquals("3\n30\n2\n100\n2\nHello\n5\n", run("variable count\ndata steps 10 20 30\nconstant MAX 100\n"
			+ "enum LEFT RIGHT UP DOWN end\nstring hello \"Hello\"\nvariable arr 2\nvariable other 2\n"
			+ "index steps to 2\nput elements in steps into count\nprompt count\nprompt steps\nprompt the index of steps\n"
			+ "prompt MAX\nprompt UP\nprompt hello\nindex arr to 1\nput 5 into arr\nalias other to arr\nprompt other\nexit", "\n5\n"));
	}

	@Test
	public void arithmeticAndFlags() throws Exception {
		// Traced: 7 + 1 = 8, times 3 is 24, minus 4 is 20, divided by 5 is 4, negated is -4,
		// inverted bitwise is 3, cleared is 0. Halving 15 truncates to 7, and the random value
		// must lie from 0 to 5.
		assertEquals("8\n24\n20\n4\n-4\n3\n0\n1\n7\n144\ndice ok\n", run("variable count\nvariable total\nvariable flag\n"
			+ "put 7 into count\nadd 1 to count giving total\nprompt total\nmultiply total by 3\nprompt total\n"
			+ "take 4 from total\nprompt total\ndivide total by 5 giving count\nprompt count\nnegate count\nprompt count\n"
			+ "invert count\nprompt count\nclear count\nprompt count\nset flag\nprompt flag\nprompt the half of 15\n"
			+ "prompt the square of 12\nput the random of 6 into count\n"
			+ "if count is not negative and count is less than 6 prompt \"dice ok\"\nexit", "dice"));
	}

	@Test
	public void stringsAndBuffers() throws Exception {
		// Words and characters count from 0: in "Hello, there!" (13 characters), word 1 is
		// "there!" and chars 7 to 11, both ends included, are "there". The ascii of a number gives
		// its character, so 67 gives C.
		assertEquals("Hello, there!\nthere!\n13\nHello\nthere!\nthere\n2\nstarts\nends\n65\n66\nC\n", run("buffer text\n"
			+ "variable n\nput \"Hello, World\" into text\nappend \"!\" to text\nreplace \"World\" with \"there\" in text\n"
			+ "prompt text\nif text contains \"there\" prompt word 1 of text\nprompt the length of text\n"
			+ "prompt the left of 5 of text\nprompt the right of 6 of text\nprompt chars 7 to 11 of text\n"
			+ "prompt words in text\nif text starts with \"Hello\" prompt \"starts\"\nif text ends with \"!\" prompt \"ends\"\n"
			+ "put the ascii of \"A\" into n\nprompt n\nprompt the ascii of \"B\"\nprompt the ascii of 67\nexit", "C\n"));
	}

	@Test
	public void controlFlowWithGosubAndDispatcher() throws Exception {
		// The expected order shows the forked branch printing before the main one continues;
		// "close" has no case, so the default runs.
		assertEquals("10\nout\nnonzero\n1\n2\nopening\n?\nforked\nmain\n", run("variable count\nvariable n\n"
			+ "while count is less than 10 add 1 to count\nprompt count\n"
			+ "if count is greater than 5 or count is negative prompt \"out\" else prompt \"in\"\n"
			+ "if not count prompt \"zero\" else prompt \"nonzero\"\ngosub Sub\ngosub to Sub\ngo to Next\nprompt \"skipped\"\n"
			+ "Next:\ndispatcher menu\ncreate menu case \"open\" prompt \"opening\" default prompt \"?\"\n"
			+ "send \"open\" to menu\nsend \"close\" to menu\nfork to Forked\nprompt \"main\"\nexit\n"
			+ "Sub: add 1 to n\nprompt n\nreturn\nForked: prompt \"forked\"\nstop", "main"));
	}

	@Test
	public void notBeforeIsIsASyntaxError() throws Exception {
		String out = run("variable a\nif not a is 0 prompt \"x\"", "error");
		assertTrue(out, out.contains("line 2: Syntax error."));
	}

	@Test
	public void timerBodiesEndAtTheirStop() throws Exception {
		// The count is snapshotted after cancel and checked again 20 ticks later: "stopped" shows
		// that the timer has ended, and "ticked" shows that it ran more than twice before.
		String out = run("variable count\nvariable seen\nevery 5 ticks add 1 to count\n"
			+ "after 20 ticks prompt \"fired\"\nprompt \"main\"\nwait 40 ticks\ncancel timers\nwait 5 ticks\nput count into seen\n"
			+ "wait 20 ticks\nif count is seen prompt \"stopped\"\nif seen is greater than 2 prompt \"ticked\"\nexit", "ticked");
		assertEquals("main\nfired\nstopped\nticked\n", out);
	}

	@Test
	public void filesByRelativeName() throws Exception {
		new File("target").mkdirs();
		File f = new File("target/basic-file-test.txt");
		// Removing any earlier file lets "created" and "exists" prove that this run made it.
		f.delete();
		String out = run("file log\nbuffer text\ncreate log \"target/basic-file-test.txt\"\nif log is open prompt \"created\"\n"
			+ "write \"hello world\" to log\nclose log\nif file \"target/basic-file-test.txt\" exists prompt \"exists\"\n"
			+ "open log \"target/basic-file-test.txt\"\nwhile not at end of log\nbegin\n read text from log\n prompt text\nend\n"
			+ "close log\nprompt \"end\"\nexit", "end");
		assertEquals("created\nexists\nhello\nworld\nend\n", out);
		assertTrue(f.delete());
		// Both a missing file and a directory give the same not-found error.
		out = run("string text from \"target/no-such-file.txt\"", "line 1");
		assertTrue(out, out.contains("I can't find the file 'target/no-such-file.txt'."));
		out = run("string text from \"target\"", "line 1");
		assertTrue(out, out.contains("I can't find the file 'target'."));
		// A line far longer than the look-ahead after it is read whole, and the end is still seen.
		File lines = write("lines", "short\n" + "x".repeat(10000) + "\nlast\n");
		out = run("file log\nbuffer text\nopen log \"" + lines.getPath() + "\"\nread line text from log\nprompt text\n"
			+ "read line text from log\nprompt the length of text\nread line text from log\nprompt text\n"
			+ "if at end of log prompt \"eof\"\nclose log\nexit", "eof");
		assertEquals("short\n10000\nlast\neof\n", out);
	}

	@Test
	public void udpSocketsOn127001() throws Exception {
		// Socket b sends "hi" to a's port; a's handler prints it and replies, and the main loop
		// polls b once a tick until the reply comes.
		assertEquals("hi\nack\n", run("socket a\nsocket b\nbuffer host\nvariable port\nbuffer text\n"
			+ "open a port 47311\nopen b port 47312\non a\nbegin\n put the input from a into text\n prompt text\n"
			+ " reply \"ack\" to a\nend\nput \"127.0.0.1\" into host\nput 47311 into port\n"
			+ "write \"hi\" to b at address host port port\nLoop: if b has data go to Got\nwait 1 tick\ngo to Loop\n"
			+ "Got: prompt the input from b\nclose a\nclose b\nexit", "ack"));
	}

	@Test
	public void processesAndSystemCommands() throws Exception {
		File touched = File.createTempFile("touched", ".txt");
		touched.delete();
		String out = run("process job\ncreate job \"touch " + touched.getPath() + "\"\nwait 50 ticks\n"
			+ "if file \"" + touched.getPath() + "\" exists prompt \"process ran\"\nsystem \"echo from system\"\n"
			+ "if the free memory is greater than 0 prompt the system name\nexit", "Linux");
		// Passes only where the touch command exists and the system name is Linux.
		assertEquals("process ran\nfrom system\nLinux\n", out);
		touched.delete();
	}

	@Test
	public void modulesAndMessages() throws Exception {
		// The child prints the message, the value passed with "with", and the parent's path, then
		// exits, which fires the parent's "on exit kid".
		File child = write("child", "on message\nbegin\n prompt the message\n prompt count\n prompt the parent\n exit\nend\n"
			+ "send \"ready\" to parent\n");
		String parent = "module kid\nvariable count\nput 42 into count\non message\nbegin\n prompt the message\n"
			+ " if the message is \"ready\" send \"hello\" to kid\nend\nrun \"" + child.getPath() + "\" as kid with count\n"
			+ "on exit kid\nbegin\n prompt \"child ended\"\n exit\nend";
		String out = run(parent, "ended");
		// The parent's path varies, so only its .ls ending is matched.
		assertTrue(out, out.matches("ready\nhello\n42\n.*\\.ls\nchild ended\n"));
		// A module named by a buffer is compiled when the run happens.
		out = run(parent.replace("run \"", "buffer name\nput \"").replace("\" as", "\" into name\nrun name as"), "ended");
		assertTrue(out, out.matches("ready\nhello\n42\n.*\\.ls\nchild ended\n"));
		// A class that can't be found stops the program with an error.
		out = run("run class \"no.such.Class\"\nprompt \"after\"", "line 1");
		assertTrue(out, out.contains("Runtime error") && !out.contains("after"));
	}

	@Test
	public void hashtablesAndCollections() throws Exception {
		File saved = File.createTempFile("phone", ".dat");
		String out = run("hashtable phone\nvariable number\nbuffer key\nput 1234 into number\n"
			+ "put number into phone as \"fred\"\nsave phone as \"" + saved.getPath() + "\"\nremove item \"fred\" of phone\n"
			+ "get number from phone as \"fred\"\nprompt number\nload phone from \"" + saved.getPath() + "\"\n"
			+ "get number from phone as \"fred\"\nprompt number\nreset phone\nput phone into key\nprompt key\n"
			+ "collection person is variable age and buffer name\ncollection other is variable age2 and buffer name2\n"
			+ "put 30 into age\nput \"Ann\" into name\nput person into other\nprompt age2\nprompt name2\nexit", "Ann");
		// Reading a removed key gives 0; loading the saved file brings back 1234. After reset,
		// putting the table into a buffer gives its only key, fred. Putting one collection into
		// another copies age into age2 and name into name2.
		assertEquals("0\n1234\nfred\n30\nAnn\n", out);
		saved.delete();
	}

	@Test
	public void stackPushAndPop() throws Exception {
		// The expected output shows "push value a" saving 3, which is popped first, while plain
		// "push a" keeps the variable, so the second pop reads its later value, 9.
		assertEquals("3\n9\ntext\n", run("variable a\nvariable b\nbuffer s\nput 3 into a\npush a\npush value a\n"
			+ "put 9 into a\npop b\nprompt b\npop b\nprompt b\npush \"text\"\npop s\nprompt s\nexit", "text"));
	}

	@Test
	public void promptAndRegister() throws Exception {
		assertEquals("hello\n42\n'me' 1234 is not registered.\nend\n",
			run("prompt \"hello\"\nprompt 42\nregister \"me\" 1234\nprompt \"end\"\nexit", "end"));
	}

	@Test
	public void basicProgramCompiledToLrun() throws Exception {
		File f = write("basic", "string greeting \"hi\"\ndispatcher d\ncreate d case \"go\" prompt greeting\n"
			+ "send \"go\" to d\nafter 1 tick prompt \"later\"\n");
		LTScript t = new LTScript();
		// Without -r, this call is expected to leave a .lrun file beside the script, which the
		// next call loads and runs.
		new LLMain(null, new String[] { f.getPath() }, new String[] { "basic" }, false, t, "lrun");
		File lrun = new File(f.getPath().replace(".ls", ".lrun"));
		new LLMain(null, new String[] { lrun.getPath() }, new String[] { "basic" }, false, t, "lrun");
		String out = t.waitFor("later");
		lrun.delete();
		// Only the tail is checked; the output must end with a line ending in .lrun, then the
		// dispatched greeting, then the line from the deferred timer.
		assertTrue(out, out.endsWith(".lrun\nhi\nlater\n"));
	}
}
