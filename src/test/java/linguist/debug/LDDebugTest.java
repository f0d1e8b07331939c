/*
 * Debugs scripts by starting LLMain with "-d" and driving the debugger through AWT events sent on
 * the event thread. Windows are found by title prefix, canvases by class, and results are read
 * from LTScript output, window titles, handler state and pixels painted into off-screen images.
 * start sets the debug field, which the helpers and tearDown then use. Timing rests on waitUntil,
 * which polls for up to 5 seconds, plus short sleeps that give the running scripts and repaints
 * time to settle.
 */
package linguist.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Scrollbar;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import linguist.LTScript;
import linguist.handler.LHVariableHandler;
import linguist.main.LLMain;

/**
 * Debugs a script with a loop and a child module (LLMain "-d"), driving the debugger's windows
 * as a user would. Runs under a display (e.g. Xvfb). Exit writes LDB.prefs into the working
 * directory, so the test puts back whatever file was there before.
 */
public class LDDebugTest {

	private File prefsFile = new File("LDB.prefs");
	private byte[] savedPrefs;
	private LDDebug debug;

	@Before
	public void setUp() throws Exception {
		// Skips every test here where no display is available.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		// null marks that no prefs file existed, so tearDown deletes the one Exit writes.
		savedPrefs = prefsFile.exists() ? Files.readAllBytes(prefsFile.toPath()) : null;
	}

	@After
	public void tearDown() throws Exception {
		// Stops each module's script so looping children do not run on into later tests.
		if (debug != null)
			for (int i = 0; i < debug.countModules(); i++)
				debug.getModule(i).stop();
		for (Window w : Window.getWindows())
			w.dispose();
		if (savedPrefs != null)
			Files.write(prefsFile.toPath(), savedPrefs);
		else
			prefsFile.delete();
	}

	@Test
	public void debugsAScriptWithAModule() throws Exception {
		File dir = Files.createTempDirectory("ldd").toFile();
		// The child loops forever, adding 1 to C every 2 ticks, so it is still running when the
		// module list is checked.
		write(new File(dir, "child.ls"), "variable C\nAgain:\nadd 1 to C\nwait 2 ticks\ngo to Again\n");
		// Rows count from 0: row 1 declares N, row 2 declares A, row 7 is "prompt N" and row 8 is
		// the if line.
		File main = write(new File(dir, "main.ls"), "prompt \"start\"\nvariable N\nvariable A 30\nput 0 into N\n"
			+ "run \"child.ls\"\nLoop:\nadd 1 to N\nprompt N\nif N is less than 3 go to Loop\nprompt \"done\"\n");
		LTScript out = start(main);
		Frame frame = (Frame) window("Linguist");
		Dialog scriptWindow = (Dialog) window("Script Observer");
		Component script = find(scriptWindow, LDScript.class);

		// It starts paused, with the script and module windows drawn; Step runs one statement.
		Thread.sleep(200);
		Robot robot = new Robot();
		for (Component k : new Component[] { script, find(window("Script List"), LDModules.class) }) {
			Point p = k.getLocationOnScreen();
			// A background-coloured pixel near the bottom-right corner shows each canvas was
			// painted to its full size.
			assertEquals(LDDebug.BGCOLOR, robot.getPixelColor(p.x + k.getWidth() - 4, p.y + k.getHeight() - 4));
		}
		assertEquals("Linguist - paused", frame.getTitle());
		// Nothing has been printed, because the script starts paused.
		assertEquals("", out.output());
		press(frame, "Step");
		waitUntil(() -> out.output().equals("start\n"));
		Thread.sleep(200);
		assertEquals("start\n", out.output());
		// Row 0, prompt "start", has run, so row 1 is now current.
		assertEquals(1, currentRow(script));

		// Watch N and A, break on "prompt N", then Run to the breakpoint.
		click(script, 1);
		click(script, 2);
		click(script, 7);
		press(frame, "Run");
		// The breakpoint stops before "prompt N" runs, so N is already 1 but nothing new has been
		// printed.
		waitUntil(() -> frame.getTitle().equals("Linguist - at breakpoint"));
		assertEquals("start\n", out.output());
		LHVariableHandler n = variable("N");
		assertTrue(n.isWatch() && variable("A").isWatch());
		assertEquals("1", n.getOneLineDescription());
		press(frame, "Run");
		// The second Run prints 1, loops, and stops at the same breakpoint with N at 2.
		waitUntil(() -> "2".equals(n.getOneLineDescription()) && frame.getTitle().endsWith("breakpoint"));
		assertEquals("start\n1\n", out.output());
		assertEquals(7, currentRow(script));

		// Stepping onto the "go to" of the if line still shows that line as the current one.
		press(frame, "Step");
		waitUntil(() -> currentRow(script) == 8);
		press(frame, "Step");
		Thread.sleep(200);
		// N is 2, so the if takes its go to, and the highlight stays on row 8 rather than moving.
		assertEquals(8, currentRow(script));

		// A click on the watch list opens the variable's property editor, which scrolls.
		click(debug, 1);
		Frame editor = (Frame) window("A");
		waitUntil(() -> editor.isShowing());
		Component pe = find(editor, LDPropertyEditor.class);
		int[] before = pixels(pe);
		Scrollbar bar = (Scrollbar) find(editor, Scrollbar.class);
		EventQueue.invokeAndWait(() -> bar.dispatchEvent(
			new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 5)));
		// Changed pixels after the scroll event show the editor repainted at the new scroll
		// position.
		assertFalse(Arrays.equals(before, pixels(pe)));

		// The modules window lists both scripts; the child is running until paused.
		assertEquals(2, debug.countModules());
		assertTrue(debug.getModule(1).getScriptName().endsWith("child.ls"));
		// Row 1 of the module list is the child, which switches the script window to it.
		click(find(window("Script List"), LDModules.class), 1);
		waitUntil(() -> scriptWindow.getTitle().endsWith("child.ls"));
		assertTrue(debug.isRunning(1));
		press(frame, "Pause");
		assertFalse(debug.isRunning(1));
		Thread.sleep(100);
		String c = variable("C").getOneLineDescription();
		Thread.sleep(200);
		// The child adds to C every 2 ticks, so an unchanged value after 200 ms shows it is
		// paused.
		assertEquals(c, variable("C").getOneLineDescription());

		// Exit keeps the windows' places in LDB.prefs and ends both scripts.
		EventQueue.invokeAndWait(() -> frame.setLocation(61, 71));
		Rectangle bounds = frame.getBounds();
		press(frame, "Exit");
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(prefsFile));
		LDPrefs prefs = (LDPrefs) in.readObject();
		in.close();
		assertEquals(bounds, prefs.varsBounds);
		assertEquals(scriptWindow.getBounds(), prefs.scriptBounds);
		assertFalse(frame.isDisplayable());
		// After Exit the main module no longer holds the child.
		assertEquals(null, debug.getModule(0).getModule("child.ls"));
	}

	@Test
	public void runResumesWithTheMessageAndStartsLaterModulesRunning() throws Exception {
		File dir = Files.createTempDirectory("ldd").toFile();
		write(new File(dir, "c.ls"), "variable X\n");
		write(new File(dir, "d.ls"), "send \"hello\" to parent\n");
		LTScript out = start(write(new File(dir, "m.ls"),
			"on message begin\n  prompt the message\nend\nrun \"c.ls\"\nrun \"d.ls\"\nstop\n"));
		Frame frame = (Frame) window("Linguist");
		click(find(window("Script Observer"), LDScript.class), 1);
		Thread.sleep(200);
		press(frame, "Step");
		Thread.sleep(200);
		press(frame, "Step");
		// Two modules means c.ls has been started while the main script was being stepped.
		waitUntil(() -> debug.countModules() == 2);
		Thread.sleep(200);
		press(frame, "Run");
		waitUntil(() -> frame.getTitle().equals("Linguist - at breakpoint"));
		// c.ls, started while stepping, stays paused; d.ls, started after Run, is running and has
		// sent the message that hit the breakpoint.
		assertFalse(debug.isRunning(1));
		assertTrue(debug.isRunning(2));
		press(frame, "Run");
		// Run resumes the handler, which prints the message.
		assertTrue(out.waitFor("hello").contains("hello"));
	}

	@Test
	public void showsTheCurrentLineAtTheEndOfALongScript() throws Exception {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 40; i++)
			text.append("prompt ").append(i).append('\n');
		LTScript out = start(write(new File(Files.createTempDirectory("ldd").toFile(), "long.ls"), text.toString()));
		Frame frame = (Frame) window("Linguist");
		Component script = find(window("Script Observer"), LDScript.class);
		// Puts a breakpoint on the last handler of the 40-line program.
		debug.getProgram().getHandler(debug.getProgram().size() - 1).toggleBreakpoint();
		waitUntil(() -> currentRow(script) >= 0);
		press(frame, "Run");
		waitUntil(() -> frame.getTitle().equals("Linguist - at breakpoint"));
		// Output ending in 38 shows the run stopped before printing 39.
		assertTrue(out.output().endsWith("38\n"));
		Thread.sleep(200);
		// A blue row is found only if the current line lies inside the drawn area, so the window
		// must have scrolled to the end.
		assertTrue(currentRow(script) >= 0);
	}

	private LTScript start(File script) throws Exception {
		LTScript out = new LTScript();
		// "-d" makes LLMain run the script under the debugger; output goes to out.
		new LLMain(null, new String[] { script.getPath(), "-d" }, new String[] { "basic" }, false, out, "lrun");
		// The debugger canvas inside the "Linguist" frame, kept for the helpers and tearDown.
		debug = (LDDebug) find(window("Linguist"), LDDebug.class);
		return out;
	}

	private static File write(File f, String text) throws Exception {
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
		return f;
	}

	/**
	 * Scans the program's handlers for a variable of that name; null if there is none.
	 */
	private LHVariableHandler variable(String name) {
		for (Object h : debug.getProgram())
			if (h instanceof LHVariableHandler && ((LHVariableHandler) h).getName().equals(name))
				return (LHVariableHandler) h;
		return null;
	}

	/**
	 * Waits up to 5 seconds for a showing window; matching by prefix lets "Linguist" match
	 * "Linguist - paused" and the other states.
	 */
	private static Window window(String title) throws Exception {
		waitUntil(() -> find(title) != null);
		return find(title);
	}

	private static Window find(String title) {
		for (Window w : Window.getWindows()) {
			// Only frames and dialogs carry titles; other windows get "", which no non-empty
			// prefix matches.
			String t = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : "";
			if (w.isShowing() && t.startsWith(title))
				return w;
		}
		return null;
	}

	/**
	 * Depth-first search returning the first component of the type, including ones nested in inner
	 * containers; null if none.
	 */
	private static Component find(Container c, Class<?> type) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k))
				return k;
			if (k instanceof Container && find((Container) k, type) != null)
				return find((Container) k, type);
		}
		return null;
	}

	/**
	 * Buttons are looked for in the frame's first child container, with each component there taken
	 * as a Button.
	 */
	private static void press(Frame frame, String label) throws Exception {
		Button b = null;
		for (Component k : ((Container) frame.getComponent(0)).getComponents())
			if (((Button) k).getLabel().equals(label))
				b = (Button) k;
		Button button = b;
		// Dispatched on the event thread and waited for, so the button's action has been handled
		// by the time press returns.
		EventQueue.invokeAndWait(() -> button.dispatchEvent(
			new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label)));
	}

	/** Presses the mouse on a 12-pixel row of a debugger canvas. */
	private static void click(Component c, int row) throws Exception {
		// y = 8 + row * 12 lands inside the row, e.g. row 7 gives y 92, between 84 and 96; x 20 is
		// inside the text area.
		EventQueue.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED,
			System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, 20, 8 + row * 12, 1, false, MouseEvent.BUTTON1)));
	}

	private static int[] pixels(Component c) throws Exception {
		// Painting on the event thread into an RGB image gives row-major pixels of what the
		// component draws.
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> c.paint(img.getGraphics()));
		return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
	}

	/** The row of the script window drawn in blue, or -1. */
	private static int currentRow(Component c) {
		// An exception, such as a canvas of zero size that cannot back an image, is reported as
		// -1.
		try {
			int[] p = pixels(c);
			for (int i = 0; i < p.length; i++)
				if ((p[i] & 0xffffff) == 0xff && i % c.getWidth() >= 10)
					return (i / c.getWidth() - 2) / 12;
		} catch (Exception e) {
		}
		return -1;
	}

	private static void waitUntil(BooleanSupplier test) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!test.getAsBoolean()) {
			// Checks the condition before each sleep and fails with "timed out" once 5 seconds
			// have passed.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
