/*
 * Runs scripts in the graphics package end to end and checks both their prompt output and the
 * pixels the stage paints. Each test prepends STAGE to a script, so the script runs in a 300x200
 * window holding one stage. The script is run through LTScript, and the test waits for a marker
 * string in the output. setUp writes solid-colour PNGs into a fresh temporary directory, and
 * scripts reach that directory through the DIR placeholder. picture() repaints the live stage into
 * an image, and rgb() reads one pixel of it. closeWindows disposes every frame after each test, so
 * stage() only finds the current test's stage.
 */
package linguist.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.DebugGraphics;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import linguist.LTScript;
import linguist.handler.LHVariableHandler;
import linguist.main.LLMain;
import linguist.quickshow.Actor;
import linguist.quickshow.Stage;
import linguist.runtime.LRProgram;

/**
 * Scripts draw on a stage: actors, drawing, mouse events, text boxes, speech bubbles and the HTML
 * browser panel. Runs under a display (e.g. Xvfb).
 */
public class GraphicsTest {

	/**
	 * The stage fills the window at 300x200, so pixel positions in picture() match the stage
	 * coordinates that scripts use.
	 */
	private static final String STAGE = "window W\nstage S\ncreate W title \"GT\" at 0 0 size 300 200\n"
		+ "create S size 300 200\nplace S in W\nshow W\n";
	private File dir;

	@Before
	public void setUp() throws Exception {
		// Assume marks the test as skipped rather than failed when no display is available.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		dir = Files.createTempDirectory("gt").toFile();
		square("red", Color.red, 40);
		square("green", Color.green, 40);
		// c1 and c2 supply the two files that the pattern DIR/c#.png with range 1 to 2 loads in
		// the actors test.
		square("c1", Color.blue, 40);
		square("c2", Color.blue, 40);
	}

	@After
	public void closeWindows() {
		// Disposed frames stop being displayable, so stage() skips them in later tests.
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	/**
	 * Writes a size x size PNG named name.png into dir, filled entirely with colour c.
	 */
	private void square(String name, Color c, int size) throws Exception {
		BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(c);
		g.fillRect(0, 0, size, size);
		ImageIO.write(img, "png", new File(dir, name + ".png"));
	}

	/**
	 * Every DIR in the script becomes the temp directory path, and the script runs with the basic,
	 * window and graphics packages. The call fails with the whole output as its message if until
	 * never appears.
	 */
	private LTScript start(String script, String until) throws Exception {
		LTScript t = new LTScript();
		t.start(STAGE + script.replace("DIR", dir.getPath()), "basic", "window", "graphics");
		String out = t.waitFor(until);
		assertTrue(out, out.contains(until));
		return t;
	}

	/**
	 * Waits until text shows up in the script's output, and reports the whole output if it does
	 * not.
	 */
	private static void expect(LTScript t, String text) throws Exception {
		String out = t.waitFor(text);
		assertTrue(out, out.contains(text));
	}

	/**
	 * Returns the first Stage placed directly in a displayable frame, and fails the test if there
	 * is none.
	 */
	private static Stage stage() {
		for (Frame f : Frame.getFrames())
			if (f.isDisplayable())
				for (Component c : f.getComponents())
					if (c instanceof Stage)
						return (Stage) c;
		throw new AssertionError("no stage");
	}

	/** The stage's picture, after a few refresh cycles. */
	private static BufferedImage picture() throws Exception {
		// The pause lets the stage apply pending script changes before it is painted.
		Thread.sleep(500);
		Stage s = stage();
		BufferedImage img = new BufferedImage(s.getWidth(), s.getHeight(), BufferedImage.TYPE_INT_RGB);
		// Paints straight into an off-screen image, so the result does not depend on what the
		// screen shows.
		s.paint(img.getGraphics());
		return img;
	}

	private static int rgb(BufferedImage img, int x, int y) {
		// The mask drops the alpha byte, so opaque red 0xffff0000 compares as 0xff0000.
		return img.getRGB(x, y) & 0xffffff;
	}

	@Test
	public void actorsShowMoveResizeDisposeAndReveal() throws Exception {
		String out = start("actor A\nactor B\nactor C\nactor D\nactor E\nactor F\n"
			+ "image R from \"DIR/red.png\"\nimage G from \"DIR/green.png\"\n"
			+ "create A in S at 10 10 from R and G\ncreate B in S at 100 10 from \"DIR/green.png\"\n"
			+ "create C in S at 200 10 from \"DIR/c#.png\" range 1 to 2\n"
			+ "create D in S at 10 100 from \"DIR/red.png\" size 20 20\n"
			+ "create E in S at 200 100 from R\ncreate F in S at 250 150 from G\n"
			+ "show A\nshow B\nshow C\nshow D\nshow E\nshow F\nredraw S\n"
			+ "show view 1 of A\nmove B by 0 50\nset the brightness of B to 50\nset the size of D to 40 40\n"
			+ "dispose C\nreveal E into F using wipe left\nmove F to the center of E\nrefresh S\n"
			+ "prompt the left of B\nprompt the top of B\nprompt the width of D\nprompt the view of A\n"
			+ "prompt the right of S\nprompt the left of F\nprompt \"ready\"\n", "ready").output();
		// 100 is B's left. 60 is B's top, 10 moved down by 50. 40 is D's width after the resize,
		// and 1 is A's view. 299 is the right edge of the 300-wide stage. 220 is F's left after
		// moving to the centre of E, which is 200 + 40/2.
		assertTrue(out, out.startsWith("100\n60\n40\n1\n299\n220\n"));
		BufferedImage img = picture();
		// A shows view 1, which is its second image G, so views count from 0.
		assertEquals(0x00ff00, rgb(img, 20, 20));
		// B has moved down 50, so its old spot at 120,20 shows the black background.
		assertEquals("moved away", 0, rgb(img, 120, 20));
		// B is pure green, so shifting right by 8 leaves only the green channel. At brightness 50
		// it should fall to roughly half of 255.
		int darker = rgb(img, 120, 80) >> 8;
		assertTrue("darker " + darker, darker > 100 && darker < 160);
		// D at 10,100 has grown from 20 to 40. The point 45,135 lies inside the new extent but
		// outside the old one.
		assertEquals("grown", 0xff0000, rgb(img, 45, 135));
		assertEquals("disposed", 0, rgb(img, 220, 20));
		// E at 200,100 now shows green after the reveal. The point 205,105 lies left of F's new
		// left edge at 220.
		assertEquals("revealed in place", 0x00ff00, rgb(img, 205, 105));
	}

	@Test
	public void stageStopsFromItsThreadAndKeepsActorsViewsAndEvents() throws Exception {
		// One-element arrays let the anonymous classes below write results that the test reads.
		final boolean[] went = new boolean[1];
		// The Stage is built directly without a script. Its hook calls stop() only on its first
		// run, and the assertion below requires that call to return.
		Stage s = new Stage() {
			public void stageHook() {
				if (!went[0]) {
					stop();
					went[0] = true;
				}
			}
		};
		// Gives the stage time to run its hook at least once.
		Thread.sleep(500);
		assertTrue("stop() from the stage thread returns", went[0]);
		Actor a = new Actor(s, "a");
		Actor b = new Actor(s, "b");
		// Moving an actor behind null must keep it in the stage's actor list.
		s.moveBehind(b, null);
		assertTrue(s.getActors().contains(b));
		// Changing the view must leave the actor's left at its initial 0.
		a.setCurrentView(2);
		assertEquals(0, a.getLeft());
		final int[] clicks = new int[1];
		s.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				clicks[0]++;
			}
		});
		// Component.dispatchEvent delivers the event synchronously, so the count is already 1 when
		// the next line checks it.
		s.dispatchEvent(new MouseEvent(s, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		assertEquals(1, clicks[0]);
	}

	@Test
	public void speechBubbleShownAgainKeepsItsOwnTime() throws Exception {
		// The bubble is shown for 1000 ms and then, 30 ticks later, again for 2000 ms. The timer
		// must run from the second show.
		start("actor A\nspeechbubble B\ncreate A in S at 20 100 from \"DIR/red.png\"\nshow A\n"
			+ "create B tracking A\nshow B \"Hello\" above right for 1000\nwait 30 ticks\n"
			+ "show B \"Hello\" above right for 2000\nprompt \"ready\"\n", "ready");
		// By the first check at least 1200 ms have passed since the second show, which is past the
		// first show's 1000 ms. So a white pixel means the second timer governs.
		Thread.sleep(700);
		assertEquals("still shown", 0xffffff, rgb(picture(), 45, 80));
		// More than 2000 ms have now passed since the second show, counting 700 + 500 + 1000 +
		// 500.
		Thread.sleep(1000);
		assertEquals("hidden after its own time", 0, rgb(picture(), 45, 80));
	}

	@Test
	public void drawsOnDrawableActors() throws Exception {
		// Q's draw handler paints in Q's own coordinates, and Q's origin sits at stage x 100.
		start("actor P\nactor Q\ncreate P in S at 0 0 size 50 50 drawable\n"
			+ "create Q in S at 100 0 size 100 100 drawable\nclear P to color 200 100 50\n"
			+ "on draw Q begin set color to color 0 0 255 draw line in Q from 0 0 to 99 99\n"
			+ "set color to color 255 255 0 draw filled rectangle in Q at 60 10 size 20 20 end\n"
			+ "show P\nshow Q\nprompt \"ready\"\n", "ready");
		BufferedImage img = picture();
		// 200, 100 and 50 in hex are c8, 64 and 32, which gives P's clear colour.
		assertEquals(0xc86432, rgb(img, 25, 25));
		// Stage 150,50 is Q-local 50,50, which lies on the blue diagonal from 0,0 to 99,99.
		assertEquals(0x0000ff, rgb(img, 150, 50));
		// The yellow rectangle covers Q-local 60..80 by 10..30, which is stage 160..180, so it
		// includes 170,20.
		assertEquals(0xffff00, rgb(img, 170, 20));
		// Q-local 50,80 is off both the line and the rectangle, so it stays black.
		assertEquals(0, rgb(img, 150, 80));
	}

	@Test
	public void mouseEventsReachActors() throws Exception {
		// R is an actor array, and only element 1 is created. The left of R is printed on mouse
		// down. Because A is locked on mouse up, A then takes the mouse anywhere on the stage.
		LTScript t = start("actor A\nactor R 2\ncreate A in S at 0 0 from \"DIR/red.png\"\nshow A\n"
			+ "index R to 1\ncreate R in S at 100 0 from \"DIR/green.png\"\nshow R\n"
			+ "on mouse enter A begin prompt \"enter A\" enable events in S end\n"
			+ "on mouse exit A begin prompt \"exit A\" enable events in S end\n"
			+ "on mouse move in A prompt the mouse left in A\n"
			+ "on mouse down in R begin find event in R prompt the left of R enable events in S end\n"
			+ "on mouse drag in R prompt \"drag R\"\n"
			+ "on mouse up in R begin prompt \"up R\" lock A enable events in S end\n"
			+ "enable events in S\nprompt \"ready\"\n", "ready");
		// Robot moves the real pointer, so targets are offset by the stage's position on screen.
		Point p = stage().getLocationOnScreen();
		Robot r = new Robot();
		r.setAutoDelay(50);
		// The pointer starts inside A's 40x40 image at the origin.
		r.mouseMove(p.x + 10, p.y + 10);
		expect(t, "enter A");
		Thread.sleep(200);
		// A sits at 0, so the mouse left in A equals the stage x, which is 12.
		r.mouseMove(p.x + 12, p.y + 10);
		expect(t, "\n12\n");
		// Moving into R at 100 fires A's exit. Pressing then prints R's left, 100.
		r.mouseMove(p.x + 110, p.y + 10);
		r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		expect(t, "exit A\n100");
		Thread.sleep(300);
		r.mouseMove(p.x + 112, p.y + 12);
		r.mouseMove(p.x + 114, p.y + 14);
		expect(t, "drag R");
		r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		expect(t, "up R");
		Thread.sleep(300);
		// A locked actor takes the mouse anywhere on the stage.
		r.mouseMove(p.x + 250, p.y + 150);
		// 250,150 lies outside both actors, yet A's enter handler fires again.
		expect(t, "up R\nenter A");
	}

	@Test
	public void textBoxesShowTextTagsAndLabels() throws Exception {
		LTScript t = start("textbox T\ntextbox U\ntextbox V\nbuffer L\n"
			+ "create T in S at 0 0 size 300 40\nset the mode of T to wrap\n"
			+ "set the font of T to SansSerif bold size 20\nset the text color of T to color 0 0 255\n"
			+ "on draw \"red\" set text color to color 255 0 0\n"
			+ "set the text of T to \"<red>WWW</> WWW\"\n"
			+ "create U in S at 0 50 size 200 30\nput \"Put text\" into U\n"
			+ "create V in S at 0 100 size 100 30\nset the mode of V to wrap\nset the text of V to \"<:next>GO</>\"\n"
			+ "on mouse enter label prompt \"over\"\n"
			+ "on mouse down in label begin put the label into L prompt L end\n"
			+ "show T\nshow U\nshow V\nprompt the text of U\nenable events in S\nprompt \"ready\"\n", "ready");
		// The text of U is prompted first, so it opens the output.
		assertTrue(t.output(), t.output().startsWith("Put text\n"));
		BufferedImage img = picture();
		// Scans T's top 40 rows. The red-tagged WWW must end before the first pixel of the blue
		// default-coloured text.
		int lastRed = -1, firstBlue = 300;
		for (int x = 0; x < 300; x++)
			for (int y = 0; y < 40; y++) {
				if (rgb(img, x, y) == 0xff0000) lastRed = x;
				if (rgb(img, x, y) == 0x0000ff) firstBlue = Math.min(firstBlue, x);
			}
		assertTrue(lastRed + " " + firstBlue, lastRed > 0 && lastRed < firstBlue);
		Point p = stage().getLocationOnScreen();
		Robot r = new Robot();
		r.setAutoDelay(50);
		// V sits at 0,100 and is 30 high. Two moves put the pointer over its tagged GO text and
		// produce a motion event.
		r.mouseMove(p.x + 5, p.y + 110);
		r.mouseMove(p.x + 8, p.y + 112);
		expect(t, "over");
		r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		// The click stores the tag's label, next, in L, and the handler prompts it.
		expect(t, "next");
	}

	@Test
	public void speechBubblesFollowTheirActor() throws Exception {
		LTScript t = start("actor A\nspeechbubble B\ncreate A in S at 20 100 from \"DIR/red.png\"\nshow A\n"
			+ "create B tracking A\nshow B \"Hello\" above right\nprompt \"ready\"\n"
			+ "wait 1\nmove A right 100\nprompt \"moved\"\nwait 1\nhide B\nprompt \"hidden\"\n", "ready");
		// The bubble sits above and right of A at 20,100, so 45,80 is white.
		assertEquals(0xffffff, rgb(picture(), 45, 80));
		t.waitFor("moved");
		// A has moved right 100, and the bubble follows, now covering 145,80.
		assertEquals(0xffffff, rgb(picture(), 145, 80));
		t.waitFor("hidden");
		assertEquals(0, rgb(picture(), 145, 80));
	}

	@Test
	public void browserShowsPagesAndReportsNewLocations() throws Exception {
		StringBuilder page = new StringBuilder("<html><head><title>First page</title></head><body>");
		// 40 paragraphs make the document taller than the 150-high browser, so there is room to
		// scroll.
		for (int i = 0; i < 40; i++)
			page.append("<p>Paragraph ").append(i).append("</p>");
		write("p1.html", page.append("</body></html>").toString());
		write("p2.html", "<html><head><title>Second page</title></head><body>End</body></html>");
		// The browse of the missing none.html must not stop the script, which still prompts "went
		// on". The new-location handler prompts each page's title.
		String out = start("browser Br\ncreate Br in W at 0 0 size 200 150\n"
			+ "on new location in Br prompt the title of Br\n"
			+ "browse \"file:DIR/p1.html\" using Br\nshow Br\nprompt the viewport height of Br\n"
			+ "prompt the document height of Br\nscroll Br to 0 100\nscroll Br up 20\nprompt the scroll top of Br\n"
			+ "wait 1\nbrowse \"file:DIR/p2.html\" using Br\nbrowse \"file:DIR/none.html\" using Br\nprompt \"went on\"\n",
			"Second page").output();
		String[] lines = out.split("\n");
		// The first prompt is the viewport height, 147.
		assertEquals(out, "147", lines[0]);
		assertTrue(out, Integer.parseInt(lines[1]) > Integer.parseInt(lines[0]));
		// 120 is the scroll top of 100 plus 20 from scroll up.
		assertEquals(out, "120", lines[2]);
		assertTrue(out, out.contains("First page\nwent on\nSecond page\n"));
	}

	/**
	 * Writes text to a file of that name in dir, using the platform's default charset.
	 */
	private void write(String name, String text) throws Exception {
		FileWriter w = new FileWriter(new File(dir, name));
		w.write(text);
		w.close();
	}

	@Test
	public void wrappedTextScrollsAndPlainTextKeepsBlankLines() throws Exception {
		// abc.txt has three lines. xy.txt has a blank line between x and y.
		write("abc.txt", "A\nB\nC\n");
		write("xy.txt", "x\n\ny\n");
		String out = start("textbox T\ntextbox U\ntextbox V\ntextbox L\nactor R\n"
			+ "string M from \"DIR/abc.txt\"\nstring N from \"DIR/xy.txt\"\n"
			+ "create T in S at 0 0 size 200 100\nset the mode of T to wrap\nset the text of T to M\nshow T\n"
			+ "set the scroll of T to 1\nprompt the visible lines in T\n"
			+ "create V in S at 0 120 size 100 60\nset the mode of V to wrap linefit\n"
			+ "set the text of V to \"aaaaaaaaaa aaaaaaaaaa aaaaaaaaaa\"\nprompt the height of V\n"
			+ "set the scroll of V to 1\nprompt the visible lines in V\nprompt the height of V\n"
			+ "create L in S at 0 0 size 100 30\nset the mode of L to wrap\n"
			+ "set the text of L to \"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa b\"\nprompt the total lines in L\n"
			+ "create U in S at 210 0 size 90 100\nset the color of U to color 0 0 255\nput N into U\nshow U\n"
			+ "set the scroll of T to 5\nwait 1\ncreate R in S at 250 150 from \"DIR/red.png\"\nshow R\n"
			+ "prompt \"ready\"\n", "ready").output();
		String[] lines = out.split("\n");
		// With three lines and scroll 1, two lines of T remain visible.
		assertEquals(out, "2", lines[0]);
		assertEquals(out, "2", lines[2]);
		// Under wrap linefit, V's height after scrolling by one line must be smaller than before.
		assertTrue(out, Integer.parseInt(lines[3]) < Integer.parseInt(lines[1]));
		// The 30-letter word fills L's first line, so b wraps to a second line.
		assertEquals(out, "2", lines[4]);
		BufferedImage img = picture();
		// T is scrolled to 5, past its lines, and the stage must still paint R at 250,150.
		assertEquals("stage still drawn", 0xff0000, rgb(img, 260, 160));
		// U has a blue background at 210,0. Any non-blue pixel in rows 28..50 is text drawn after
		// the blank line.
		boolean y = false;
		for (int i = 210; i < 240; i++)
			for (int j = 28; j < 50; j++)
				y |= rgb(img, i, j) != 0x0000ff;
		assertTrue("text after the blank line", y);
	}

	@Test
	public void variableViewerShowsEachElement() throws Exception {
		LTScript t = new LTScript();
		// Adds a second stage array Q and arrays of bubbles and browsers. Only some elements are
		// created before stop, so create N and "never" are not reached.
		write("v.ls", STAGE.replace("stage S", "stage S\nstage Q 2") + "actor A\nspeechbubble B 2\nbrowser Br 2\n"
			+ "speechbubble N\ncreate A in S at 20 100 from \"" + dir + "/red.png\"\n"
			+ "index B to 1\ncreate B tracking A\ncreate Q at 10 20\nprompt \"ready\"\nstop\n"
			+ "create N\nprompt \"never\"\n");
		LRProgram program = new LLMain(null, new String[] { new File(dir, "v.ls").getPath(), "-r" },
			new String[] { "basic", "window", "graphics" }, false, t, "lrun").getProgram();
		expect(t, "ready");
		for (String name : new String[] { "B", "Q", "Br" }) {
			final List<String> drawn = new ArrayList<String>();
			// DebugGraphics is extended to record every string drawn, while still drawing it.
			Graphics g = new DebugGraphics(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB).getGraphics()) {
				public void drawString(String s, int x, int y) {
					drawn.add(s);
					super.drawString(s, x, y);
				}
			};
			Canvas c = new Canvas();
			c.setSize(300, 400);
			// The program iterates over its handlers. Each one named name draws its content onto a
			// 300x400 canvas.
			for (Object h : program)
				if (h instanceof LHVariableHandler && ((LHVariableHandler) h).getName().equals(name))
					((LHVariableHandler) h).drawContent(g, c);
			assertTrue(name + " " + drawn, drawn.contains("1"));
			// For B and Q, exactly four drawn strings must be "undefined". The browser array is
			// not counted.
			if (!name.equals("Br"))
				assertEquals(name + " " + drawn, 4, drawn.stream().filter("undefined"::equals).count());
		}
	}
}
