/*
 * Writes a script with a window, a button and a stage to a temporary file and runs it in an
 * LSAppletFrame while System.out is captured. Once "ready" is printed, the test finds the frame
 * titled with the script path and checks that it holds an Applet whose first child is the button
 * and whose second is a Canvas. It then fires an action on the button and waits for the "on OK"
 * prompt.
 */
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.junit.Assume;
import org.junit.Test;


public class LSAppletFrameTest {

	@Test
	public void runsAScriptInTheAppletArea() throws Exception {
		// The test opens real frames, so it is skipped when there is no display.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		File f = File.createTempFile("applet", ".ls");
		FileWriter w = new FileWriter(f);
		w.write("window Main\nbutton OK\nstage S\ncreate Main title \"Applet\" size 400 300\n"
			+ "create OK \"OK\" at 10 10 size 80 30\nplace OK in Main\n"
			+ "create S at 10 60 size 300 200\nplace S in Main\n"
			+ "on OK prompt \"pressed\"\nprompt \"ready\"\nstop\n");
		w.close();
		PrintStream saved = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The original stream is restored in the finally block, even when an assertion fails.
		System.setOut(new PrintStream(out, true));
		try {
			new LSAppletFrame(f.getPath());
			waitFor(out, "ready");
			Frame frame = null;
			// The frame is found by its title, which must equal the script path; if several match,
			// the last displayable one is kept.
			for (Frame g : Frame.getFrames())
				if (g.isDisplayable() && f.getPath().equals(g.getTitle()))
					frame = g;
			Container applet = (Container) frame.getComponent(0);
			assertTrue(applet instanceof Applet);
			Button ok = (Button) applet.getComponent(0);
			assertTrue(applet.getComponent(1) instanceof java.awt.Canvas);
			// invokeAndWait runs the dispatch on the AWT event thread and returns only after it
			// has finished.
			EventQueue.invokeAndWait(() -> ok.dispatchEvent(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, "OK")));
			waitFor(out, "pressed");
			frame.dispose();
		} finally {
			System.setOut(saved);
		}
	}

	private static void waitFor(ByteArrayOutputStream out, String text) throws InterruptedException {
		// Polls every 100 ms for about 10 seconds at most; the assertion then requires the text
		// followed by a newline and reports all the output when it fails.
		for (int i = 0; i < 100 && !out.toString().contains(text); i++)
			Thread.sleep(100);
		assertTrue(out.toString(), out.toString().contains(text + "\n"));
	}
}
