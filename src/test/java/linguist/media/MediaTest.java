/*
 * Plays a video in a Swing window through scripts using the basic, swing and media packages, then
 * checks prompts and the player's Swing components. makeClip writes an uncompressed RIFF AVI once
 * for the whole class, with one grey level per frame. run() wraps each script so that it makes
 * window W and player P, loads the clip and ends with "done". It then waits for the Swing event
 * queue. panel() finds the player's panel in the window titled Media. closeWindows disposes every
 * window, so panel() only sees the latest run.
 */
package linguist.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import linguist.LTScript;

/**
 * Scripts play a silent video (an uncompressed AVI made here: 3 s, 10 frames a second, 32x24)
 * in a player in a swing window. Runs under a display (e.g. Xvfb).
 */
public class MediaTest {

	/**
	 * The clip is shared by every test and deleted when the JVM exits.
	 */
	private static File clip;

	@BeforeClass
	public static void makeClip() throws Exception {
		// Assume in @BeforeClass skips the whole class when there is no display.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		// 30 frames of 32x24 pixels at 3 bytes each gives 2304 bytes per frame.
		int w = 32, h = 24, n = 30, size = w * h * 3;
		// The headers take 232 bytes. Each frame adds 24 bytes: an 8-byte chunk header and a
		// 16-byte index entry. RIFF stores numbers little-endian.
		ByteBuffer b = ByteBuffer.allocate(232 + n * (size + 24)).order(ByteOrder.LITTLE_ENDIAN);
		// The RIFF size field excludes the 8 bytes of the tag and the size itself.
		b.put("RIFF".getBytes()).putInt(b.capacity() - 8).put("AVI LIST".getBytes()).putInt(192)
			.put("hdrlavih".getBytes()).putInt(56).putInt(100000).putInt(size * 10).putInt(0).putInt(0x10)
			.putInt(n).putInt(0).putInt(1).putInt(size).putInt(w).putInt(h).put(new byte[16])
			.put("LIST".getBytes()).putInt(124).put("strlstrh".getBytes()).putInt(56).put("vidsDIB ".getBytes())
			.put(new byte[12]).putInt(1).putInt(10).putInt(0).putInt(n).putInt(size).putInt(-1).putInt(0)
			.putShort((short) 0).putShort((short) 0).putShort((short) w).putShort((short) h)
			.put("strf".getBytes()).putInt(40).putInt(40).putInt(w).putInt(h).putShort((short) 1)
			.putShort((short) 24).putInt(0).putInt(size).put(new byte[16])
			.put("LIST".getBytes()).putInt(4 + n * (size + 8)).put("movi".getBytes());
		// Each frame is filled with the byte f * 8, so frames step from black at f = 0 to 232 at f
		// = 29.
		for (int f = 0; f < n; f++) {
			b.put("00db".getBytes()).putInt(size);
			for (int i = 0; i < size; i++)
				b.put((byte) (f * 8));
		}
		// The index has one 16-byte entry per frame. Offsets count from the movi tag, so frame 1
		// sits at 4 + 2312 = 2316.
		b.put("idx1".getBytes()).putInt(16 * n);
		for (int f = 0; f < n; f++)
			b.put("00db".getBytes()).putInt(0x10).putInt(4 + f * (size + 8)).putInt(size);
		clip = File.createTempFile("clip", ".avi");
		clip.deleteOnExit();
		try (FileOutputStream o = new FileOutputStream(clip)) {
			o.write(b.array());
		}
	}

	@After
	public void closeWindows() {
		// Disposes every window, including the windows of earlier runs within the same test.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	private static String run(String script, String until) throws Exception {
		String out = LTScript.run("window W\nplayer P\ncreate W title \"Media\" at 100 100 size 400 300\n"
			+ "create P in W at 20 30 size 200 150\nload P from \"" + clip.getPath() + "\"\n" + script
			+ "\nprompt \"done\"\n", until, "basic", "swing", "media");
		// An empty invokeAndWait returns only after the Swing events queued before it have run, so
		// the components are settled before the checks.
		EventQueue.invokeAndWait(() -> {});
		return out;
	}

	/** The player's panel: the latest component placed in the window. */
	private static JPanel panel() {
		for (Window w : Window.getWindows())
			if (w.isDisplayable() && w instanceof JFrame && ((JFrame) w).getTitle().equals("Media"))
				return (JPanel) ((Container) ((JFrame) w).getContentPane().getComponent(0)).getComponent(0);
		throw new AssertionError("no window");
	}

	@Test
	public void createsShowsHidesAndReadsThePlayer() throws Exception {
		String out = run("show P\nshow controller of P\nset the cursor of P to hand\nprompt the left of P\n"
			+ "prompt the top of P\nprompt the width of P\nprompt the height of P\nprompt the duration of P", "done");
		// Width and height report the clip's 32x24 frame size, not the 200x150 placement. The
		// duration is 30 frames at 10 a second, 3000 ms.
		assertEquals("20\n30\n32\n24\n3000\ndone\n", out);
		JPanel p = panel();
		assertEquals(new Dimension(200, 150), p.getSize());
		Component visual = p.getComponent(0), control = p.getComponent(1);
		assertTrue(visual.isVisible() && control.isVisible());
		// The visual and control components share the panel's 150-pixel height.
		assertEquals(150, visual.getHeight() + control.getHeight());
		assertEquals(Cursor.HAND_CURSOR, p.getCursor().getType());
		closeWindows();
		// Runs a fresh script after the last window was closed. "set the cursor to" names no
		// player, and the check below finds the wait cursor on the window.
		run("show P\nhide P\nhide controller of P\nset the cursor to wait", "done");
		p = panel();
		assertFalse(p.getComponent(0).isVisible() || p.getComponent(1).isVisible());
		assertEquals(Cursor.WAIT_CURSOR, p.getTopLevelAncestor().getCursor().getType());
	}

	@Test
	public void playsStopsAndSeeks() throws Exception {
		// Positions are in ms. Stopping freezes the position across 30 ticks. Seeking by -500 from
		// 2000 gives 1500. Playing from 500 to 900 must stop within 50 ms of 900. Play after
		// seeking to 3000 must report a position below 2000.
		String[] t = run("play P\nwait 60 ticks\nstop P\nprompt the position in P\nwait 30 ticks\n"
			+ "prompt the position in P\nseek P to 2000\nprompt the position in P\nseek P by -500\n"
			+ "prompt the position in P\nplay P from 500 to 900\nwait 80 ticks\nprompt the position in P\n"
			+ "seek P to 3000\nplay P\nwait 30 ticks\nprompt the position in P", "done").split("\n");
		long played = Long.parseLong(t[0]);
		assertTrue(t[0], played > 200 && played < 1500);
		assertEquals(t[0], t[1]);
		assertEquals("2000", t[2]);
		assertEquals("1500", t[3]);
		assertTrue(t[4], Math.abs(Long.parseLong(t[4]) - 900) < 50);
		assertTrue(t[5], Long.parseLong(t[5]) < 2000);
	}

	@Test
	public void movesThePlayer() throws Exception {
		// Moving by 10 20 gives 50 70. The four moves of 5 cancel each other, so 50 70 is prompted
		// again.
		assertEquals("40\n50\n50\n70\n50\n70\ndone\n", run("move P to 40 50\nprompt the left of P\n"
			+ "prompt the top of P\nmove P by 10 20\nprompt the left of P\nprompt the top of P\n"
			+ "move P left by 5\nmove P up by 5\nmove P right by 5\nmove P down by 5\nprompt the left of P\n"
			+ "prompt the top of P\nmove P to screen center", "done"));
		JPanel p = panel();
		Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
		Point at = p.getLocationOnScreen();
		// Moving to screen centre puts the middle of the 200x150 panel, at 100,75 inside it, on
		// the centre of the screen.
		assertEquals(new Point(s.width / 2, s.height / 2), new Point(at.x + 100, at.y + 75));
	}

	@Test
	public void loadingAMissingFileIsARunTimeError() throws Exception {
		String out = LTScript.run("window W\nplayer P\ncreate W title \"Media\" size 100 100\n"
			+ "create P in W\nload P from \"no/such.avi\"\nprompt \"not reached\"\n", "line", "basic", "swing", "media");
		assertTrue(out, out.contains("line 5: Can't load media file 'no/such.avi'."));
		assertFalse(out, out.contains("not reached"));
	}
}
