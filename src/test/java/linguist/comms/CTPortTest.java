package linguist.comms;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import linguist.LTScript;

/**
 * Serial port scripts run against a pseudo-terminal pair made by socat (Debian package socat):
 * the script opens one end, the test plays the device at the other.
 */
public class CTPortTest {

	private Process socat;
	private File device, other;

	@Before
	public void startPair() throws Exception {
		File dir = Files.createTempDirectory("ct").toFile();
		dir.deleteOnExit();
		device = new File(dir, "a");
		other = new File(dir, "b");
		socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + device,
			"pty,raw,echo=0,link=" + other).start();
		long end = System.currentTimeMillis() + 5000;
		while (!(device.exists() && other.exists()) && System.currentTimeMillis() < end)
			Thread.sleep(20);
		assertTrue("socat made no pty pair", device.exists() && other.exists());
	}

	@After
	public void stopPair() {
		socat.destroy();
	}

	/** Reads what has arrived at the other end within 5 seconds, up to the given length. */
	private String readOther(FileInputStream in, int length) throws Exception {
		StringBuffer got = new StringBuffer();
		long end = System.currentTimeMillis() + 5000;
		while (got.length() < length && System.currentTimeMillis() < end) {
			if (in.available() > 0) got.append((char)in.read());
			else Thread.sleep(20);
		}
		return got.toString();
	}

	@Test
	public void setWriteAndOnInput() throws Exception {
		LTScript t = new LTScript();
		t.start("port P\n"
			+ "open P \"" + device + "\" for input and output\n"
			+ "set P to 9600 8 1.5 even\n"
			+ "on P begin prompt P close P prompt \"closed\" end\n"
			+ "write \"hello\" to P\n"
			+ "prompt \"ready\"\n", "basic", "comms");
		assertTrue(t.waitFor("ready").contains("ready"));
		FileInputStream in = new FileInputStream(other);
		FileOutputStream out = new FileOutputStream(other);
		assertTrue(readOther(in, 5).equals("hello"));
		out.write("world".getBytes());
		out.flush();
		String output = t.waitFor("closed");
		in.close();
		out.close();
		assertTrue(output, output.contains("world\nclosed"));
	}

	@Test
	public void hasDataAndReadWithoutHandler() throws Exception {
		LTScript t = new LTScript();
		// Without "for", open must leave the next statement alone. Comms comes first: basic's
		// bare-value condition would take "P" alone and leave "has data" (see the report).
		t.start("port P\n"
			+ "open P \"" + device + "\"\n"
			+ "prompt \"opened\"\n"
			+ "Check: if P has data go to Got\n"
			+ "wait 1 tick\n"
			+ "go to Check\n"
			+ "Got: prompt P\n"
			+ "close P\n"
			+ "prompt \"closed\"\n", "basic", "comms");
		assertTrue(t.waitFor("opened").contains("opened"));
		FileOutputStream out = new FileOutputStream(other);
		out.write("data".getBytes());
		out.flush();
		String output = t.waitFor("closed");
		out.close();
		assertTrue(output, output.contains("opened\ndata\nclosed"));
	}

	@Test
	public void openMissingPortIsScriptError() throws Exception {
		String output = LTScript.run("port P\n"
			+ "open P \"" + device + "-missing\"\n"
			+ "prompt \"after\"\n", "Can't open port", "basic", "comms");
		assertTrue(output, output.contains("Can't open port") && !output.contains("after"));
	}
}
