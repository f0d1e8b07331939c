package linguist.edit;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;

import linguist.main.LLMain;
import linguist.main.LLScript;

/**
 * The editor's main window: an LEView with its scrollbar and a status line, and the menus of
 * LEText. Keywords are found as classes under linguist/<package>/keyword relative to the working
 * directory, so the editor is started from the classes directory. The preferences are kept in
 * LEEdit.prefs in the working directory.
 */
public class LEEdit extends Frame implements ActionListener {


	private static final String PREFS = "LEEdit.prefs";
	private LEPrefs prefs;
	private Label status = new Label();
	private Scrollbar scrollbar = new Scrollbar(Scrollbar.VERTICAL);
	LEView view;
	private String file;	// the script's path, null until it is first saved
	private int errorLine;	// line of the last compile error, 0 if none


	/**
	 * java linguist.edit.LEEdit [script.ls], started from the classes directory. With no
	 * argument the last script is opened again.
	 */
	public static void main(String[] args) {
		LEEdit editor = new LEEdit(args.length > 0 ? args[0] : null);
		editor.setVisible(true);
		editor.view.requestFocus();
	}


	LEEdit(String script) {
		super();
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(PREFS));
			prefs = (LEPrefs)in.readObject();
			in.close();
		}
		catch (Exception e) {
			prefs = new LEPrefs();
		}
		LEToken.setTabSize(prefs.tabSize);
		LEToken.getKeywords(prefs.packages);
		add("South", status);
		add("East", scrollbar);
		view = new LEView(this);
		scrollbar.addAdjustmentListener(view);
		add("Center", view);
		view.addKeyListener(new KeyEventHandler(view));
		// Tab is a character here, not a focus move.
		view.setFocusTraversalKeysEnabled(false);

		MenuBar bar = new MenuBar();
		bar.add(menu(LEText.fileMenu(), LEText.fileMenuShortcuts()));
		bar.add(menu(LEText.editMenu(), LEText.editMenuShortcuts()));
		bar.add(menu(LEText.programMenu(), LEText.programMenuShortcuts()));
		bar.add(menu(LEText.helpMenu(), LEText.helpMenuShortcuts()));
		setMenuBar(bar);
		addWindowListener(new WindowEventHandler(this));
		addComponentListener(new ComponentEventHandler(this));
		setBounds(prefs.bounds);

		if (script == null) {
			script = prefs.script;
		}
		if (script != null) {
			load(script);
		}
		else {
			showTitle(null);
		}
	}


	/**
	 * A negative shortcut is the key with Shift.
	 */
	private Menu menu(String[] items, int[] keys) {
		Menu menu = new Menu(items[0]);
		for (int i = 1; i < items.length; i++) {
			if (items[i].equals("-")) {
				menu.addSeparator();
				continue;
			}
			MenuItem item = new MenuItem(items[i]);
			if (keys[i] != 0) {
				item.setShortcut(new MenuShortcut(Math.abs(keys[i]), keys[i] < 0));
			}
			item.addActionListener(this);
			menu.add(item);
		}
		return menu;
	}


	/**
	 * Menu commands are the item labels of LEText.
	 */
	public void actionPerformed(ActionEvent event) {
		String cmd = event.getActionCommand();
		String[] f = LEText.fileMenu(), e = LEText.editMenu(), p = LEText.programMenu(), h = LEText.helpMenu();
		LEDocument document = view.document;

		if (cmd.equals(f[1])) {
			if (saveChanges()) {
				view.reset();
				document.resetMark();
				document.setChanged(false);
				file = null;
				showTitle(null);
				view.repaint();
			}
		}
		else if (cmd.equals(f[2])) {
			if (saveChanges()) {
				FileDialog fd = new FileDialog(this, f[2], FileDialog.LOAD);
				fd.setFilenameFilter((dir, name) -> {
					for (int i = 0; i < prefs.extensions.length; i++) {
						if (name.endsWith(prefs.extensions[i])) {
							return true;
						}
					}
					return false;
				});
				fd.setVisible(true);
				if (fd.getFile() != null) {
					load(fd.getDirectory() + fd.getFile());
				}
			}
		}
		else if (cmd.equals(f[4])) {
			save();
		}
		else if (cmd.equals(f[5])) {
			saveAs();
		}
		else if (cmd.equals(f[7])) {
			close();
		}
		else if (cmd.equals(e[1])) {
			document.cut();
		}
		else if (cmd.equals(e[2])) {
			document.copy();
		}
		else if (cmd.equals(e[3])) {
			document.paste();
		}
		else if (cmd.equals(e[4])) {
			if (document.isMarked()) {
				document.delete();
			}
		}
		else if (cmd.equals(e[6])) {
			document.selectAll();
		}
		else if (cmd.equals(e[8])) {
			new LEPrefsDialog(this, prefs);
		}
		else if (cmd.equals(p[1])) {
			program(new String[] { file });
		}
		else if (cmd.equals(p[2])) {
			program(new String[] { file, "-r" });
		}
		else if (cmd.equals(p[3])) {
			program(new String[] { file, "-d" });
		}
		else if (cmd.equals(h[1]) || cmd.equals(h[2])) {
			new LEBrowseHelp(this, cmd);
		}
	}


	/**
	 * Saves the script first (args[0] is then its path), and runs LLMain as LS does, with the
	 * messages window as the output.
	 */
	private void program(String[] args) {
		if (file == null || view.document.isChanged()) {
			if (!save()) {
				return;
			}
		}
		args[0] = file;
		errorLine = new LLMain(null, args, prefs.packages, false, new LEMessages(this), "lrun").getErrorLine();
	}


	void load(String path) {
		try {
			view.loadScript(LLScript.load(path));
			view.document.resetMark();
			view.startLine = 0;
			file = prefs.script = path;
			showTitle(path);
			view.repaint();
		}
		catch (IOException e) {
			showStatus(e.toString());
		}
	}


	private boolean save() {
		if (file == null) {
			return saveAs();
		}
		try {
			OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file));
			view.writeScript(out);
			out.close();
		}
		catch (IOException e) {
			showStatus(e.toString());
		}
		return !view.document.isChanged();
	}


	private boolean saveAs() {
		FileDialog fd = new FileDialog(this, LEText.fileMenu()[5], FileDialog.SAVE);
		fd.setVisible(true);
		if (fd.getFile() == null) {
			return false;
		}
		file = prefs.script = fd.getDirectory() + fd.getFile();
		showTitle(file);
		return save();
	}


	/**
	 * Asks whether to save a changed script; false means Cancel.
	 */
	private boolean saveChanges() {
		if (!view.document.isChanged()) {
			return true;
		}
		final Dialog dialog = new Dialog(this, getTitle(), true);
		final String[] answer = new String[1];
		dialog.add("Center", new Label(LEText.saveChanges(file == null ? "untitled" : file)));
		Panel buttons = new Panel();
		String[] labels = { LEText.save(), LEText.noSave(), LEText.cancel() };
		for (int i = 0; i < labels.length; i++) {
			Button button = new Button(labels[i]);
			button.addActionListener(event -> {
				answer[0] = event.getActionCommand();
				dialog.dispose();
			});
			buttons.add(button);
		}
		dialog.add("South", buttons);
		dialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				dialog.dispose();
			}
		});
		dialog.pack();
		dialog.setLocation(getX() + 20, getY() + 20);
		dialog.setVisible(true);
		if (LEText.save().equals(answer[0])) {
			return save();
		}
		return LEText.noSave().equals(answer[0]);
	}


	private void showTitle(String path) {
		setTitle("Linguist Editor - " + (path == null ? "untitled" : path));
	}


	LEPrefs getPrefs() {
		return prefs;
	}


	void setPrefs(LEPrefs prefs) {
		this.prefs = prefs;
		savePrefs();
	}


	private void savePrefs() {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(PREFS));
			out.writeObject(prefs);
			out.close();
		}
		catch (IOException e) {
			showStatus(e.toString());
		}
	}


	Frame getFrame() {
		return this;
	}


	Scrollbar getScrollbar() {
		return scrollbar;
	}


	void showStatus(String text) {
		status.setText(text);
	}


	/**
	 * Goes to the line of the last compile error (1-based), if there was one.
	 */
	void gotoErrorLine() {
		if (errorLine > 0) {
			view.document.setCurrentRow(errorLine - 1);
			view.document.setPosition(0);
			view.document.resetMark();
			view.gotoLine(errorLine - 1);
			toFront();
			view.requestFocus();
		}
	}


	/**
	 * Parses every row again after a change of tab size or packages; the caret and the changed
	 * flag stay.
	 */
	void reloadScript() {
		for (int i = 0; i < view.document.size(); i++) {
			view.document.getRow(i).parse();
		}
		view.document.showPosition();
		view.repaint();
	}


	void close() {
		if (saveChanges()) {
			prefs.bounds = getBounds();
			savePrefs();
			dispose();
			System.exit(0);
		}
	}


}
