/*
 * Drives scripts that use the basic, window and graphics packages and checks the AWT frames,
 * components, lists, menus and tooltips they build and the events they report. start blocks until
 * the script prints ready and the event queue has drained; frame finds a frame by title;
 * components are read by index in placing order. Event tests feed real input through Robot or
 * dispatch synthetic events, then wait on the script's output. The debug-view tests call the
 * handlers' drawing directly with a recording Graphics.
 */
package linguist.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Robot;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.DebugGraphics;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import linguist.LTScript;
import linguist.window.handler.WHComponent;
import linguist.window.handler.WHLabel;
import linguist.window.handler.WHList;
import linguist.window.handler.WHPanel;
import linguist.window.handler.WHTextArea;
import linguist.window.handler.WHTextField;
import linguist.window.handler.WHWindow;

/**
 * Scripts build AWT windows and react to events. Runs under a display (e.g. Xvfb).
 */
public class WindowTest {

	/**
	 * Skips rather than fails the tests when no display is present.
	 */
	@Before
	public void needDisplay() {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
	}

	@After
	public void closeWindows() {
		// Only frames are disposed; windows they own, such as tooltips, go with their owner.
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	/**
	 * Starts the script with three packages and fails, showing the output, unless ready appears.
	 * The empty invokeAndWait then returns only after already queued events are handled.
	 */
	private static LTScript start(String script) throws Exception {
		LTScript t = new LTScript();
		t.start(script, "basic", "window", "graphics");
		String out = t.waitFor("ready");
		assertTrue(out, out.contains("ready"));
		EventQueue.invokeAndWait(() -> {});
		return t;
	}

	/**
	 * Calls equals on the title so that a frame with a null title cannot match; only displayable
	 * frames count, which skips those disposed by earlier tests.
	 */
	private static Frame frame(String title) {
		for (Frame f : Frame.getFrames())
			if (f.isDisplayable() && title.equals(f.getTitle()))
				return f;
		throw new AssertionError("no frame " + title);
	}

	@Test
	public void createsWindowWithComponentsAndLayouts() throws Exception {
		start("window Main\nbutton OK\nlabel Name\ntextfield F\ntextarea A\nlist Li\npanel P\npanel Q\n"
			+ "create Main title \"Demo\" at 100 80 size 400 300\n"
			+ "create OK \"OK\" at 10 10 size 80 30\nplace OK in Main\n"
			+ "create P at 10 50 size 300 40 layout border\nplace P in Main\n"
			+ "create Name \"Name:\" right\nplace Name in P at west\n"
			+ "create F columns 10\nplace F in P at center\n"
			+ "create Q at 10 100 size 300 100 layout grid 1 2\nplace Q in Main\n"
			+ "create A rows 3 columns 10 readonly\nplace A in Q\n"
			+ "create Li\nplace Li in Q\nupdate Q\nprompt \"ready\"\n");
		Frame f = frame("Demo");
		Insets in = f.getInsets();
		assertEquals(new Point(100, 80), f.getLocation());
		// The script's size is the inside size, so the insets are taken off the outer width.
		assertEquals(400, f.getWidth() - in.left - in.right);
		Component ok = f.getComponent(0);
		assertEquals("OK", ((Button) ok).getLabel());
		// Places given in a script are measured from inside the frame's insets.
		assertEquals(new Point(10 + in.left, 10 + in.top), ok.getLocation());
		Container p = (Container) f.getComponent(1);
		Label name = (Label) ((BorderLayout) p.getLayout()).getLayoutComponent(BorderLayout.WEST);
		assertEquals("Name:", name.getText());
		assertEquals(Label.RIGHT, name.getAlignment());
		assertTrue(((BorderLayout) p.getLayout()).getLayoutComponent(BorderLayout.CENTER) instanceof TextField);
		Container q = (Container) f.getComponent(2);
		assertTrue(q.getLayout() instanceof GridLayout);
		assertFalse(((TextArea) q.getComponent(0)).isEditable());
		assertTrue(q.getComponent(1) instanceof List);
		// Grid 1 2 splits Q's 300 width into two columns, so the list, laid out after update Q, is
		// 150 wide.
		assertEquals(150, q.getComponent(1).getWidth());
	}

	@Test
	public void editsListsAndReadsTheirValues() throws Exception {
		// Before the selecting: apple and pear, plum inserted at 0, item 1 removed, fig appended,
		// item 0 replaced with kiwi.
		LTScript t = start("window Main\nlist Li\ncreate Main title \"Lists\" size 200 200\n"
			+ "create Li\nplace Li in Main\n"
			+ "add \"apple\" to Li\nadd \"pear\" to Li\nadd \"plum\" to Li at 0\n"
			+ "remove item 1 from Li\nadd \"fig\" to Li\nreplace item 0 of Li with \"kiwi\"\n"
			+ "select item 2 of Li\nmove up Li\nmove down item 0 of Li\n"
			+ "prompt items in Li\nprompt item 0 of Li\nprompt item 1 of Li\nprompt item 2 of Li\n"
			+ "prompt the selected item in Li\nremove from Li\nprompt items in Li\n"
			+ "clear Li\nprompt items in Li\nadd \"date\" to Li\non Li prompt the selected item in Li\nprompt \"ready\"\n");
		// The selected item is printed as its index, 1 for kiwi. Removing from Li leaves 2 items,
		// and clear leaves 0.
		String out = t.output();
		// kiwi pear fig, fig selected; up: kiwi fig pear; item 0 down: fig kiwi pear, kiwi selected
		assertTrue(out, out.startsWith("3\nfig\nkiwi\npear\n1\n2\n0\n"));
		List li = (List) frame("Lists").getComponent(0);
		// After clear only date remains. Selecting index 0 and firing an action runs the on Li
		// handler, which prints 0.
		li.select(0);
		EventQueue.invokeAndWait(() -> li.dispatchEvent(new ActionEvent(li, ActionEvent.ACTION_PERFORMED, "date")));
		assertTrue(t.waitFor("ready\n0\n").endsWith("ready\n0\n"));
	}

	@Test
	public void queuesEventsOfComponentsWindowsAndMenus() throws Exception {
		LTScript t = start("window Main\nbutton OK\ntextfield F\nbutton Bs 2\nmenu M\n"
			+ "create Main title \"Events\" at 50 50 size 300 200\n"
			+ "create OK \"OK\" at 10 10 size 80 30\nplace OK in Main\n"
			+ "create F at 10 50 size 100 25\nplace F in Main\n"
			+ "index Bs to 0\ncreate Bs \"B0\" at 10 90 size 60 30\nplace Bs in Main\non Bs go to Hit\n"
			+ "index Bs to 1\ncreate Bs \"B1\" at 80 90 size 60 30\nplace Bs in Main\non Bs go to Hit\n"
			+ "create M \"File\" in Main\non item \"Open\" in M prompt \"open\"\n"
			+ "add separator to M\non item \"Quit\" in M prompt \"quit\"\n"
			+ "on OK prompt \"action\"\non F prompt \"changed\"\non close Main prompt \"close\"\n"
			+ "on mouse click in OK prompt \"click\"\non mouse down in OK prompt \"down\"\n"
			+ "on mouse up in OK prompt \"up\"\non mouse move in OK prompt \"move\"\n"
			+ "on mouse drag in OK prompt \"drag\"\non mouse enter OK prompt \"enter\"\n"
			+ "on mouse exit OK prompt \"exit\"\nprompt \"ready\"\nstop\n"
			+ "Hit:\nfind event in Bs\nprompt the index of Bs\nprompt the event's name\nstop\n");
		Frame f = frame("Events");
		Robot r = new Robot();
		// Each Robot event is followed by a 40 ms pause, so the system has time to deliver it.
		r.setAutoDelay(40);
		Point ok = f.getComponent(0).getLocationOnScreen();
		// The pointer enters OK from 20 px to its left (enter, move). A click gives down, up,
		// click and action. A press, move and release inside gives drag, and leaving downward
		// gives exit.
		r.mouseMove(ok.x - 20, ok.y + 15);
		r.mouseMove(ok.x + 30, ok.y + 15);
		r.mouseMove(ok.x + 40, ok.y + 15);
		r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		r.mouseMove(ok.x + 50, ok.y + 15);
		r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		r.mouseMove(ok.x + 40, ok.y + 60);
		String out = t.waitFor("exit");
		// Robot input is only checked for presence, not order.
		for (String e : new String[] { "enter", "move", "down", "up", "click", "action", "drag", "exit" })
			assertTrue(e + " in " + out, out.contains(e + "\n"));

		// OK's top is at 10 and F spans 50 to 75 inside the frame, so y+55 falls in F; clicking
		// there and typing a makes F report changed.
		r.mouseMove(ok.x + 40, ok.y + 55);
		r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		r.keyPress(KeyEvent.VK_A);
		r.keyRelease(KeyEvent.VK_A);
		assertTrue(t.waitFor("changed").contains("changed"));

		// Clicks B0's centre, 30 and 15 into its 60x30; Hit prints its index 0 and event name B0.
		Point b0 = f.getComponent(2).getLocationOnScreen();
		r.mouseMove(b0.x + 30, b0.y + 15);
		r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		assertTrue(t.waitFor("B0").contains("0\nB0\n"));

		Menu m = f.getMenuBar().getMenu(0);
		assertEquals("File", m.getLabel());
		// Open, a separator labelled -, and Quit make three items; Quit is fired as a direct
		// action event.
		assertEquals(3, m.getItemCount());
		assertEquals("-", m.getItem(1).getLabel());
		MenuItem quit = m.getItem(2);
		EventQueue.invokeAndWait(() -> quit.dispatchEvent(new ActionEvent(quit, ActionEvent.ACTION_PERFORMED, "Quit")));
		assertTrue(t.waitFor("quit").contains("quit\n"));

		EventQueue.invokeAndWait(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
		assertTrue(t.waitFor("close").contains("close\n"));
	}

	@Test
	public void setsTitlesMovesShowsHidesAndColours() throws Exception {
		// R, G and B hold 255, 0 and 64, so clear Main paints the frame's background (255,0,64).
		// Setting the title of a label changes its text, and Sub, created hidden, becomes visible
		// through show Sub.
		String out = start("window Main\nwindow Sub\nlabel L\nbutton Bt\nvariable R\nvariable G\nvariable B\n"
			+ "create Main title \"Old\" at 100 100 size 200 150\n"
			+ "create Sub title \"Sub\" size 50 50 hidden\ncreate L \"before\"\nplace L in Main\n"
			+ "create Bt \"Bt\" at 0 0 size 20 20\nplace Bt in Main\n"
			+ "set the title of Main to \"New\"\nset the title of L to \"after\"\n"
			+ "move Main to 150 120\nput 255 into R\nput 0 into G\nput 64 into B\n"
			+ "clear Main to color R G B\nshow Sub\nhide Bt\n"
			+ "prompt the left of Main\nprompt the top of Main\n"
			+ "prompt the width of the screen\nprompt the height of the screen\nprompt \"ready\"\n")
			.output();
		int w = java.awt.Toolkit.getDefaultToolkit().getScreenSize().width;
		// Output begins with the moved place 150,120 and then the screen width.
		assertTrue(out, out.startsWith("150\n120\n" + w + "\n"));
		Frame f = frame("New");
		assertEquals(new Color(255, 0, 64), f.getBackground());
		assertEquals("after", ((Label) f.getComponent(0)).getText());
		assertFalse(f.getComponent(1).isVisible());
		assertTrue(frame("Sub").isVisible());
	}

	@Test
	public void showsMovesAndHidesTooltips() throws Exception {
		LTScript t = start("window Main\ntooltip Tip\ncreate Main title \"Tips\" at 100 100 size 300 200\n"
			+ "create Tip in Main at 50 40\nset the text of Tip to \"Hint\"\n"
			+ "set the alignment of Tip to below right\nset the horizontal offset of Tip to 4\n"
			+ "show Tip\nprompt \"ready\"\nwait 50 ticks\nmove Tip to 70 60\nprompt \"moved\"\n"
			+ "wait 50 ticks\nhide Tip\nprompt \"hidden\"\n");
		Frame f = frame("Tips");
		// The tooltip is the first window owned by the frame.
		Window tip = f.getOwnedWindows()[0];
		assertTrue(tip.isVisible());
		Insets in = f.getInsets();
		t.waitFor("moved");
		// The script moves the tooltip before printing moved; the pause gives the window time to
		// reach its new place.
		Thread.sleep(200);
		// Frame place plus insets, plus 70 and the horizontal offset 4 across and 60 down:
		// 100+left+74 and 100+top+60.
		assertEquals(new Point(100 + in.left + 74, 100 + in.top + 60), tip.getLocation());
		t.waitFor("hidden");
		// Drains pending events so the hide has taken effect before visibility is read.
		EventQueue.invokeAndWait(() -> {});
		assertFalse(tip.isVisible());
	}

	@Test
	public void debugViewsScrollByRows() throws Exception {
		// Three labels take five rows each and the others four; a view 120 px high shows ten rows.
		assertEquals("1 2 ", drawnIndices(new WHLabel(), 3, 5));
		for (WHComponent h : new WHComponent[] { new WHList(), new WHPanel(), new WHTextField(),
				new WHTextArea(), new WHWindow() })
			assertEquals(h.getClass().getName(), "1 2 3 ", drawnIndices(h, 4, 4));
	}

	/**
	 * Sets the element count, scrolls by the given rows, and returns the strings drawn at x 10
	 * into a 200x120 view, each followed by a space.
	 */
	private static String drawnIndices(WHComponent h, int elements, int row) {
		h.init(null, 1, "t", "T", 0, elements);
		h.setDisplayStart(row);
		StringBuilder drawn = new StringBuilder();
		Graphics g = new DebugGraphics(new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB).getGraphics()) {
			public void drawString(String s, int x, int y) {
				if (x == 10)
					drawn.append(s).append(' ');
			}
		};
		Canvas view = new Canvas();
		view.setSize(200, 120);
		h.drawContent(g, view);
		return drawn.toString();
	}

	@Test
	public void mouseEnterOnAStageIsAPlainCompileError() throws Exception {
		String out = LTScript.run("stage S\non mouse enter S prompt \"in\"\nprompt \"ready\"\n", "line 2",
			"basic", "window", "graphics");
		assertTrue(out, out.contains("line 2") && !out.contains("ClassCast"));
	}
}
