/*
 * Drives scripts that use the basic and swing packages and checks the Swing windows, components,
 * resources and events they produce. Most tests start a script through start, which blocks until
 * the script prints ready and the event queue has drained. They then find windows with window or
 * plain, read components with parts, and compare bounds, texts, owners and printed output with
 * worked values. The After method disposes all windows so that later lookups skip them, and every
 * test is skipped when no display is present.
 */
package linguist.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.DebugGraphics;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.text.StyleConstants;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import linguist.LTScript;

/**
 * Scripts build Swing windows and components and react to their events. Runs under a display
 * (e.g. Xvfb).
 */
public class SwingTest {

	/**
	 * Skips each test rather than failing it when AWT reports no display, since most of them open
	 * real windows.
	 */
	@Before
	public void needDisplay() {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
	}

	@After
	public void closeWindows() {
		// Disposing a window makes it undisplayable and hidden, so window and plain, which check
		// isDisplayable and isShowing, pass over what an earlier test left.
		for (Window w : Window.getWindows())
			w.dispose();
	}

	/**
	 * Starts the script with the basic and swing packages and fails, showing the output, unless it
	 * contains ready; each script therefore ends its set-up with prompt "ready".
	 */
	private static LTScript start(String script) throws Exception {
		LTScript t = new LTScript();
		t.start(script, "basic", "swing");
		assertTrue(t.output(), t.waitFor("ready").contains("ready"));
		// An empty task run through invokeAndWait returns only after the events queued before it
		// have been handled, so the caller reads finished windows and components.
		EventQueue.invokeAndWait(() -> {});
		return t;
	}

	/**
	 * Returns the first displayable window with the given title; a window that is neither Frame
	 * nor Dialog is compared as the empty string. Throws AssertionError when none matches.
	 */
	private static Window window(String title) {
		for (Window w : Window.getWindows())
			if (w.isDisplayable() && (w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : "").equals(title))
				return w;
		throw new AssertionError("no window " + title);
	}

	/** The visible plain window (neither frame nor dialog) of the given size. */
	private static Window plain(int width, int height) {
		// Size must match exactly, so each test gives its plain windows distinct sizes such as
		// 201x101 and 102x52.
		for (Window w : Window.getWindows())
			if (w.isShowing() && !(w instanceof Frame) && !(w instanceof Dialog) && w.getWidth() == width && w.getHeight() == height)
				return w;
		throw new AssertionError("no plain window " + width + "x" + height);
	}

	/** The components a script placed in a window, the latest first. */
	private static Component[] parts(String title) {
		// Assumes the script's components sit in a JPanel that is the first child of the frame's
		// content pane; the casts fail if the window is not a JFrame.
		return ((JPanel) ((JFrame) window(title)).getContentPane().getComponent(0)).getComponents();
	}

	@Test
	public void createsWindowsInEveryForm() throws Exception {
		// Plain windows are placed at once; X may report a frame's first, off-screen place late.
		start("window Main\nwindow Child\nwindow Mid\nwindow P1\nwindow P2\nwindow P3\n"
			+ "create Main title \"Main\" at 100 80 size 400 300 resizable\n"
			+ "create Child title \"Child\" size 200 100 parent Main\ncreate Mid\n"
			+ "create P1 style plain at 50 60 size 201 101 parent Main\n"
			+ "create P2 style plain at the center of Main size 102 52\n"
			+ "create P3 style plain size the size of P1\nprompt \"ready\"\n");
		JFrame main = (JFrame) window("Main");
		assertTrue(main.isResizable());
		Dialog child = (Dialog) window("Child");
		assertEquals(main, child.getOwner());
		assertFalse(child.isResizable());
		assertTrue(window("New Window") instanceof JFrame);
		Window p1 = plain(201, 101);
		assertEquals(main, p1.getOwner());
		// Expected places use Main's reported position rather than 100,80, so a late move of the
		// frame does not break the check.
		assertEquals(new Point(main.getX() + 50, main.getY() + 60), p1.getLocation());
		// Main's centre is its place plus half its size with integer division; for 400x300 at
		// 100,80 that is 300,230.
		assertEquals(new Point(main.getX() + main.getWidth() / 2, main.getY() + main.getHeight() / 2), plain(102, 52).getLocation());
		java.awt.Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
		Window p3 = null;
		// P3 is the last showing window other than P1 that is 201 wide. It must sit at the screen
		// centre less half its size, e.g. (1024-201)/2 = 411 on a 1024-wide screen.
		for (Window w : Window.getWindows())
			if (w.isShowing() && w != p1 && w.getWidth() == 201)
				p3 = w;
		assertEquals(new Point((s.width - 201) / 2, (s.height - 101) / 2), p3.getLocation());
	}

	@Test
	public void windowsOfADialogAndDisposingAChild() throws Exception {
		// Dialog D owns both dialog E and plain window P. Q is created and disposed at once, and
		// disposing it must leave its parent Main showing.
		start("window Main\nwindow D\nwindow E\nwindow P\nwindow Q\n"
			+ "create Main title \"Main\" size 300 200\ncreate D title \"D\" size 200 100 parent Main\n"
			+ "create E title \"E\" size 100 50 parent D\ncreate P style plain size 104 54 parent D\n"
			+ "create Q style plain size 105 55 parent Main\ndispose Q\nprompt \"ready\"\n");
		Window d = window("D");
		assertEquals(d, window("E").getOwner());
		assertEquals(d, plain(104, 54).getOwner());
		assertTrue(window("Main").isShowing());
	}

	@Test
	public void createsComponentsAndResources() throws Exception {
		// A 4x4 PNG in a temporary file gives the image resource something to load; it is deleted
		// when the JVM exits.
		File pic = File.createTempFile("swing", ".png");
		pic.deleteOnExit();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", pic);
		start("window W\nbutton B\nbutton T\nlabel L\ntextpanel P\nstyle Link\ncolor C\nfont F\ncursor K\n"
			+ "border E\nborder Et\nborder Bv\nborder Ln\nborder Ti\n"
			+ "image I from \"" + pic.getPath() + "\" at 1 1 size 2 2\n"
			+ "create W title \"Parts\" at 10 10 size 400 300\n"
			+ "create B in W text \"Push\" at 10 10 size 80 30\n"
			+ "create T in W text \"Toggle\" at 100 10 type toggle\n"
			+ "create L in W text \"Label\" at 10 50\n"
			+ "create P in W text \"See <Link http://t>this</Link> and <Link>that</Link>\" at 10 80 size 200 60 scrolling\n"
			+ "add Link to P\n"
			+ "create C 255 0 0\ncreate F name \"Serif\" style bold italic size 18 colour C\ncreate K hand\n"
			+ "create E style empty top 5 left 5\ncreate Et style etched out highlight C shadow color 0 0 255\n"
			+ "create Bv style bevel raised\ncreate Ln style line color C thickness 3\n"
			+ "create Ti style titled title \"T\" color C\nprompt \"ready\"\n");
		// Only B, T, L and P become parts, four in all. Latest first, c[3] is B, c[2] T, c[1] L,
		// and c[0] the JScrollPane that scrolling wraps around P.
		Component[] c = parts("Parts");
		assertEquals(4, c.length);
		assertEquals("Push", ((JButton) c[3]).getText());
		assertEquals(new Rectangle(10, 10, 80, 30), c[3].getBounds());
		// T is given no size, so its bounds are its preferred size at 100,10.
		assertEquals(new Rectangle(new Point(100, 10), c[2].getPreferredSize()), c[2].getBounds());
		assertTrue(c[2] instanceof JToggleButton);
		assertEquals("Label", ((JLabel) c[1]).getText());
		JTextPane pane = (JTextPane) ((JScrollPane) c[0]).getViewport().getView();
		// Link tags are taken out of the text, leaving only their contents.
		assertEquals("See this and that", pane.getText());
		// Offset 5 is the h of this, inside the first link, which is underlined; offset 9 is the a
		// of and, outside any link, which is not.
		assertTrue(StyleConstants.isUnderline(pane.getStyledDocument().getCharacterElement(5).getAttributes()));
		assertFalse(StyleConstants.isUnderline(pane.getStyledDocument().getCharacterElement(9).getAttributes()));
	}

	@Test
	public void movesShowsEnablesAndReadsPlaces() throws Exception {
		// B goes to 20,30, then right 5 and down 5 to 25,35. L moves by 10,20 from 10,90 to
		// 20,110. T, 40x20, centred at 200,100 gets its corner at 180,90.
		String out = start("window W\nwindow V\nbutton B\nbutton T\nlabel L\n"
			+ "create W title \"Moves\" at 10 10 size 300 200\ncreate V style plain at 0 0 size 103 53\n"
			+ "create B in W text \"B\" at 10 10 size 80 30\ncreate T in W text \"T\" at 10 50 size 40 20 type toggle\n"
			+ "create L in W text \"L\" at 10 90 size 40 20\n"
			+ "move B to 20 30\nmove B right 5\nmove B down by 5\nmove L by 10 20\ncenter T at 200 100\n"
			+ "hide L\ndisable B\nselect T\nmove V to the screen center\n"
			+ "prompt the left of B\nprompt the top of B\nprompt the right of B\nprompt the bottom of B\n"
			+ "prompt the width of T\nprompt the height of T\nprompt the inner left of B\n"
			+ "prompt the screen width\nprompt the screen height\nprompt \"ready\"\n").output();
		Component[] c = parts("Moves");
		assertEquals(new Point(25, 35), c[2].getLocation());
		assertFalse(c[2].isEnabled());
		assertEquals(new Point(180, 90), c[1].getLocation());
		assertTrue(((JToggleButton) c[1]).isSelected());
		assertEquals(new Point(20, 110), c[0].getLocation());
		assertFalse(c[0].isVisible());
		java.awt.Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
		// V, 103x53, at the screen centre: the integer halves 51 and 26 are taken off the centre
		// point.
		assertEquals(new Point(s.width / 2 - 51, s.height / 2 - 26), plain(103, 53).getLocation());
		// Right and bottom are inclusive, so 25+80-1 = 104 and 35+30-1 = 64. Inner left adds the
		// button's left inset to its left.
		assertEquals("25\n35\n104\n64\n40\n20\n" + (25 + ((JButton) c[2]).getInsets().left) + "\n" + s.width + "\n" + s.height + "\nready\n", out);
	}

	@Test
	public void setsTheTitleAndBackgroundOfAWindow() throws Exception {
		File pic = File.createTempFile("swing", ".png");
		pic.deleteOnExit();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", pic);
		start("window W\nwindow V\ncolor C\nimage I from \"" + pic.getPath() + "\" at 0 0 size 3 3\n"
			+ "create W title \"Old\" size 200 100\ncreate V title \"V\" size 200 100\ncreate C 255 0 0\n"
			+ "set the title of W to \"New\"\nset the background of W to C\nset background of V to colour 0 255 0\n"
			+ "set the background of W to I\nprompt \"ready\"\n");
		// The title change is what lets window("New") find W. Colours land on the content pane's
		// first child, the panel holding the parts.
		Component w = ((JFrame) window("New")).getContentPane().getComponent(0);
		// Setting the image afterwards leaves the red colour in place.
		assertEquals(java.awt.Color.red, w.getBackground());
		// The image background is a JLabel, the latest part, so it comes first; its icon is 3
		// wide, the size given in the image declaration.
		assertEquals(3, ((JLabel) parts("New")[0]).getIcon().getIconWidth());
		assertEquals(java.awt.Color.green, ((JFrame) window("V")).getContentPane().getComponent(0).getBackground());
	}

	@Test
	public void queuesEventsOfComponentsAndWindows() throws Exception {
		// B is a two-element array. Each element is created under its own index and sent to Hit,
		// which finds the element that fired and prints its left, so clicking B1 prints 80.
		LTScript t = start("window W\nbutton B 2\nlabel L\ntextpanel P\nstyle Link\n"
			+ "create W title \"Events\" at 10 10 size 300 200\n"
			+ "index B to 0\ncreate B in W text \"B0\" at 10 10 size 60 30\non B go to Hit\n"
			+ "index B to 1\ncreate B in W text \"B1\" at 80 10 size 60 30\non B go to Hit\n"
			+ "create L in W text \"L\" at 10 50 size 40 20\n"
			+ "create P in W text \"<Link http://t>this</Link>\" at 10 80 size 200 40\nadd Link to P\n"
			+ "on L prompt \"label\"\non Link prompt the target\non close W prompt \"close\"\n"
			+ "on mouse enter L prompt \"enter\"\non mouse exit L prompt \"exit\"\n"
			+ "on mouse down in L prompt \"down\"\non mouse up in L prompt \"up\"\n"
			+ "on mouse move in W prompt the mouse left\non mouse drag in W prompt the mouse top\n"
			+ "on key pressed in W prompt \"pressed\"\non key released in W prompt \"released\"\n"
			+ "on key typed in W prompt the key\nprompt \"ready\"\nstop\n"
			+ "Hit: find event in B\nprompt the left of B\n");
		JFrame w = (JFrame) window("Events");
		// Latest first: c[0] is P, a bare JTextPane since it has no scrolling; c[1] is L, c[2] B1
		// and c[3] B0.
		Component[] c = parts("Events");
		JTextPane pane = (JTextPane) c[0];
		// The view rectangle of offset 1 lies inside the link text; clicking at its left edge and
		// vertical middle hits the link, whose target is printed.
		Rectangle2D link = pane.modelToView2D(1);
		// All events are dispatched in order in one task on the event thread, and the expected
		// output lists the script's answers in that same order.
		EventQueue.invokeAndWait(() -> {
			((JButton) c[2]).doClick(0);
			c[1].dispatchEvent(new MouseEvent(c[1], MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
			c[1].dispatchEvent(new MouseEvent(c[1], MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false, 1));
			c[1].dispatchEvent(new MouseEvent(c[1], MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, 1));
			// The on L handler answers the click, which follows press and release, so label comes
			// after down and up.
			c[1].dispatchEvent(new MouseEvent(c[1], MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, 1));
			c[1].dispatchEvent(new MouseEvent(c[1], MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
			pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, 0, 0, (int) link.getX(), (int) link.getCenterY(), 1, false, 1));
			w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_MOVED, 0, 0, 250, 150, 0, false));
			w.dispatchEvent(new MouseEvent(w, MouseEvent.MOUSE_DRAGGED, 0, 0, 250, 160, 0, false));
			w.dispatchEvent(new KeyEvent(w, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_X, 'x'));
			w.dispatchEvent(new KeyEvent(w, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'x'));
			w.dispatchEvent(new KeyEvent(w, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_X, 'x'));
			w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
		});
		// Mouse places are dispatched in frame coordinates and printed from inside the insets:
		// move at x 250 prints 250 less the left inset, and drag at y 160 prints 160 less the top
		// inset.
		String expect = "ready\n80\nenter\ndown\nup\nlabel\nexit\nhttp://t\n" + (250 - w.getInsets().left) + "\n"
			+ (160 - w.getInsets().top) + "\npressed\nx\nreleased\nclose\n";
		// waitFor returns everything printed so far, so the whole output is compared, starting
		// with ready.
		assertEquals(expect, t.waitFor("close"));
	}

	@Test
	public void debugViewStartsAtTheElementOfTheScrolledRow() {
		// Four rows an element: scrolled down four rows, element 1 is the first one listed.
		linguist.swing.handler.SHWindow h = new linguist.swing.handler.SHWindow();
		// Four elements; per the test's comment, each takes four rows.
		h.init(null, 1, "window", "W", 0, 4);
		// Scrolling by 4 rows skips exactly element 0.
		h.setDisplayStart(4);
		StringBuilder drawn = new StringBuilder();
		Canvas view = new Canvas();
		view.setSize(200, 120);
		// Only strings drawn at x 10 are recorded; the assertion expects them to be the indices of
		// the elements visible in the 120-pixel view.
		h.drawContent(new DebugGraphics(new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB).getGraphics()) {
			public void drawString(String s, int x, int y) {
				if (x == 10)
					drawn.append(s).append(' ');
			}
		}, view);
		assertEquals("1 2 3 ", drawn.toString());
	}

	@Test
	public void reportsSwingCompileErrors() throws Exception {
		// Each case pairs a one-off script with text its output must contain, so every message is
		// checked on its own.
		String[][] cases = {
			{ "image I from \"no-such.png\"\n", "I can't load the image 'no-such.png'." },
			{ "border Bd\ncreate Bd style wavy\n", "'wavy' is not a border style." },
			{ "border Bd\ncreate Bd empty\n", "A border needs a style." },
			{ "variable V\ntextpanel P\nadd V to P\n", "'V' is not a style variable." },
			{ "variable V\nselect V\n", "'V' is not a component variable." } };
		for (String[] c : cases) {
			String out = LTScript.run(c[0], "error", "basic", "swing");
			assertTrue(out, out.contains(c[1]));
		}
	}
}
