package linguist.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Label;
import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import linguist.keyword.LKHandler;

/**
 * The editor as a user drives it: menus, keys, preferences and help pages. Runs under a display.
 * Keyword classes are found relative to the working directory, so only begin/end are keywords here.
 */
public class LEEditTest {

	private File prefs = new File("LEEdit.prefs"), kept = new File("LEEdit.prefs.test-kept");

	@Before
	public void setUp() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		if (prefs.exists())
			Files.move(prefs.toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	@After
	public void tearDown() throws Exception {
		for (Frame f : Frame.getFrames())
			f.dispose();
		prefs.delete();
		if (kept.exists())
			Files.move(kept.toPath(), prefs.toPath());
	}

	private static File script(String text) throws Exception {
		File f = File.createTempFile("edit", ".ls");
		f.deleteOnExit();
		Files.write(f.toPath(), text.getBytes());
		return f;
	}

	private static LEEdit open(String text) throws Exception {
		LEEdit e = new LEEdit(script(text).getPath());
		e.setVisible(true);
		return e;
	}

	private static void menu(LEEdit e, String item) {
		e.actionPerformed(new ActionEvent(e, ActionEvent.ACTION_PERFORMED, item));
	}

	private static void key(LEEdit e, int code) {
		KeyEvent k = new KeyEvent(e.view, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : e.view.getKeyListeners())
			l.keyPressed(k);
	}

	private static String text(LEEdit e) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < e.view.document.size(); i++)
			s.append(i > 0 ? "|" : "").append(e.view.document.getRow(i).getRow());
		return s.toString();
	}

	@Test
	public void coloursCommentsStringsAndBlocks() throws Exception {
		LEEdit e = open("begin\nprompt \"hi\" ! say hi\nend\n");
		LEDocument d = e.view.document;
		assertTrue(d.getRow(0).getToken(0).isKeyword);
		assertTrue(d.getRow(1).getToken(2).isQuoted);
		assertTrue(d.getRow(1).getToken(4).isComment);
		assertTrue(d.getRow(2).getToken(0).isKeyword);
	}

	@Test
	public void editsAcrossRowsAndThroughTheClipboard() throws Exception {
		LEEdit e = open("abc\ndef\nghi\njkl\n");
		LEDocument d = e.view.document;
		// Delete over a selection from row 1 column 1 to row 3 column 1.
		d.mark(new Point(1, 0), new Point(1, 2));
		key(e, KeyEvent.VK_DELETE);
		assertEquals("ahi|jkl", text(e));
		// Copy from the end of a row into the next one.
		d.mark(new Point(3, 0), new Point(1, 1));
		menu(e, "Copy");
		assertEquals("\nj", e.getToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		menu(e, "Select All");
		menu(e, "Cut");
		assertEquals("", text(e));
		menu(e, "Paste");
		assertEquals("ahi|jkl", text(e));
		// Backspace at the start of the second empty row joins that row, not the first one.
		e.load(script("a\n\nb\n\nc\n").getPath());
		d.setCurrentRow(3);
		d.setPosition(0);
		key(e, KeyEvent.VK_BACK_SPACE);
		assertEquals("a||b|c", text(e));
		assertTrue(d.isChanged());
	}

	@Test(timeout = 20000)
	public void selectionsFollowTheAnchorAndMayBeEmpty() throws Exception {
		LEEdit e = open("abc\ndef\nghi\n");
		LEDocument d = e.view.document;
		// Anchor at row 2 column 1, extend above it, then back below it.
		d.setCurrentRow(1);
		d.setPosition(1);
		d.resetMark();
		d.setCurrentRow(0);
		d.setPosition(1);
		d.setMark();
		d.setCurrentRow(2);
		d.setPosition(2);
		d.setMark();
		menu(e, "Copy");
		assertEquals("ef\ngh", e.getToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		// An empty selection, as a double click on a space gives, copies nothing.
		d.mark(new Point(1, 0), new Point(1, 0));
		menu(e, "Copy");
		assertEquals("", e.getToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	public void mouseAndCaretStayOnTheDocument() throws Exception {
		StringBuilder rows = new StringBuilder("\n");
		for (int i = 1; i < 200; i++)
			rows.append("row ").append(i).append('\n');
		LEEdit e = open(rows.toString());
		LEView v = e.view;
		BufferedImage img = new BufferedImage(v.getWidth(), v.getHeight(), BufferedImage.TYPE_INT_RGB);
		// The caret stays drawn on the updates after it is placed, not only on the first.
		EventQueue.invokeAndWait(() -> {
			v.setCaret(0);
			v.update(img.getGraphics());
			v.update(img.getGraphics());
		});
		assertEquals(Color.black.getRGB(), img.getRGB(10, 12));
		// A click below the last row of a scrolled view goes to the last row.
		v.startLine = 190;
		for (MouseListener l : v.getMouseListeners())
			l.mousePressed(new MouseEvent(v, MouseEvent.MOUSE_PRESSED, 0, 0, 20, 12 * 20, 1, false, MouseEvent.BUTTON1));
		assertEquals(199, v.document.getCurrentRow());
		// A drag above the top of an unscrolled view goes to the first row.
		v.startLine = 0;
		for (MouseMotionListener l : v.getMouseMotionListeners())
			l.mouseDragged(new MouseEvent(v, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 20, -30, 1, false, MouseEvent.BUTTON1));
		assertEquals(0, v.document.getCurrentRow());
		assertEquals(0, v.startLine);
		// Up from a row below the view, scrolled to the top, keeps the view at the top.
		v.document.setCurrentRow(150);
		v.document.resetMark();
		key(e, KeyEvent.VK_UP);
		assertEquals(0, v.startLine);
		EventQueue.invokeAndWait(() -> v.update(img.getGraphics()));
		// A failed write is shown in the status line and leaves the script changed.
		v.document.setChanged(true);
		v.writeScript(new OutputStreamWriter(new FileOutputStream("/dev/full")));
		assertTrue(v.document.isChanged());
		for (Component c : e.getComponents())
			if (c instanceof Label)
				assertTrue(((Label) c).getText().contains("IOException"));
	}

	@Test
	public void messagesScrollToShowTheNewestLine() throws Exception {
		LEEdit e = open("x\n");
		LEMessages m = new LEMessages(e);
		Component c = null;
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && LEText.messages().equals(f.getTitle()))
				c = f.getComponent(0);
		Component canvas = c;
		EventQueue.invokeAndWait(() -> canvas.setSize(200, 100));
		// 100 pixels hold eight rows of 12, of which seven are drawn.
		for (int i = 0; i < 30; i++)
			m.systemOut(i < 29 ? "" : "newest");
		BufferedImage img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> canvas.update(img.getGraphics()));
		boolean text = false;
		for (int p : img.getRGB(0, 0, 200, 100, null, 0, 200))
			text |= (p & 0xffffff) == 0;
		assertTrue(text);
	}

	@Test
	public void compileShowsTheErrorLineAndWritesTheCompiledScript() throws Exception {
		LEEdit e = open("prompt \"a\"\nbogus words\nprompt \"b\"\n");
		menu(e, "Compile");
		e.gotoErrorLine();
		assertEquals(1, e.view.document.getCurrentRow());
		File f = script("prompt \"a\"\n");
		e.load(f.getPath());
		menu(e, "Compile");
		File lrun = new File(f.getPath().replace(".ls", ".lrun"));
		lrun.deleteOnExit();
		assertTrue(lrun.exists());
	}

	@Test
	public void preferencesApplyAndAreKept() throws Exception {
		LEEdit e = open("\tx\n");
		LEPrefs p = e.getPrefs().cloneMe();
		p.tabSize = 5;
		p.packages = new String[] { "basic" };
		LEToken.setTabSize(p.tabSize);
		e.setPrefs(p);
		e.reloadScript();
		assertEquals(5, e.view.document.getRow(0).getToken(1).left);
		e.dispose();
		LEPrefs again = new LEEdit(null).getPrefs();
		assertEquals(5, again.tabSize);
		assertEquals("basic", String.join(",", again.packages));
		// The dialog's close box closes it.
		LEEdit f = open("x\n");
		EventQueue.invokeLater(() -> menu(f, "Preferences..."));
		Dialog dialog = null;
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof LEPrefsDialog && w.isShowing())
					dialog = (Dialog) w;
		}
		dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
		EventQueue.invokeAndWait(() -> {});
		assertFalse(dialog.isDisplayable());
	}

	@Test
	public void helpPagesShipWithEachKeywordsSummary() throws Exception {
		ClassLoader c = getClass().getClassLoader();
		for (String page : new String[] { "Editor", "Reference", "Preferences" })
			assertTrue(page, c.getResource("linguist/doc/" + page + ".html") != null);
		File dir = new File(c.getResource("linguist/basic/keyword").toURI());
		int pages = 0;
		for (String name : dir.list()) {
			LKHandler h = (LKHandler) Class.forName("linguist.basic.keyword." + name.replace(".class", "")).getDeclaredConstructor().newInstance();
			if (h.getKeyword() == null)
				continue;
			InputStream in = c.getResourceAsStream("linguist/basic/doc/" + h.getKeyword() + ".html");
			String html = new String(in.readAllBytes());
			in.close();
			assertTrue(h.getKeyword(), html.contains(h.getSummary().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")));
			pages++;
		}
		assertTrue(pages > 40);
	}
}
