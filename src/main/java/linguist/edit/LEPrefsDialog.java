/*
 * A modal dialog for editing the editor's preferences, which are an ordered list of package names
 * and a tab size. The constructor lays out the controls, captioned with LEText labels, and shows
 * the dialog straight away. Every button reports to actionPerformed, which tells them apart by
 * comparing the action command with those same labels. Only OK hands the edited object back: it
 * rebuilds the package array, sets the tab size, installs the prefs, rebuilds the keyword tables
 * and reloads the script. Cancel and closing the window just dispose the dialog.
 */
package linguist.edit;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class LEPrefsDialog extends Dialog implements ActionListener
{
	private LEEdit editor;
	private LEPrefs prefs;
	private TextField newPackage;
	private List packages;
	private TextField tabSize;

	static class WindowEventHandler extends WindowAdapter
	{
		private LEPrefsDialog dialog;

		public void windowClosing(WindowEvent event)
		{
			dialog.dispose();
		}

		WindowEventHandler(LEPrefsDialog dialog)
		{
			this.dialog = dialog;
		}
	}

	LEPrefsDialog(LEEdit editor, LEPrefs prefs)
	{
		super(editor.getFrame(), LEText.preferences(), true);
		this.editor = editor;
		// The dialog edits the object that cloneMe returns and passes it to editor.setPrefs only
		// on OK, so Cancel leaves the editor with the prefs it already had.
		this.prefs = prefs.cloneMe();

		// put the dialog somewhere out of the way
		Point location = editor.getLocation();
		setLocation(location.x+20, location.y+20);

		Container north = new Panel(new GridLayout(2, 1));
		north.add(new Label(LEText.packages(), Label.CENTER));
		newPackage = new TextField();
		north.add(newPackage);
		add("North", north);

		Container center = new Panel();
		center.setLayout(new BorderLayout());
		// The visible row count is one more than the number of packages, so the list shows an
		// empty row where the next added package can appear.
		packages = new List(this.prefs.packages.length+1);

		for (int i = 0; i < this.prefs.packages.length; i++)
		{
			packages.add(this.prefs.packages[i]);
		}

		center.add("Center", packages);
		Container east = new Panel(new GridLayout(4, 1));
		Button button = new Button(LEText.add());
		button.addActionListener(this);
		east.add(button);
		button = new Button(LEText.remove());
		button.addActionListener(this);
		east.add(button);
		button = new Button(LEText.up());
		button.addActionListener(this);
		east.add(button);
		button = new Button(LEText.down());
		button.addActionListener(this);
		east.add(button);
		center.add("East", east);
		add("Center", center);

		Container south = new Panel(new GridLayout(2, 1));
		Container dialog = new Panel();
		dialog.add("West", new Label(LEText.tabSize(), Label.RIGHT));
		tabSize = new TextField();
		tabSize.setText(String.valueOf(this.prefs.tabSize));
		dialog.add("Center", tabSize);
		south.add(dialog);
		dialog = new Panel(new GridLayout(1, 3));
		button = new Button(LEText.ok());
		dialog.add(button);
		button.addActionListener(this);
		button = new Button(LEText.cancel());
		button.addActionListener(this);
		dialog.add(button);
		button = new Button(LEText.help());
		button.addActionListener(this);
		dialog.add(button);
		south.add(dialog);
		add("South", south);

		pack();
		addWindowListener(new WindowEventHandler(this));
		show();
	}

	public void actionPerformed(ActionEvent event)
	{
		// The buttons set no explicit action command, so AWT reports each button's label; the
		// branches below must therefore compare against the same LEText strings used as captions.
		String cmd = event.getActionCommand();

		if (cmd.equals(LEText.ok()))
		{
			prefs.packages = new String[packages.getItemCount()];

			for (int i = 0; i < prefs.packages.length; i++)
			{
				prefs.packages[i] = packages.getItem(i);
			}

			try	// to read the tab size
			{
				// Input that is not a number, or is zero or negative, is ignored and prefs.tabSize
				// keeps its previous value; for example "0" or "abc" changes nothing.
				int size = Integer.parseInt(tabSize.getText());

				if (size > 0)
				{
					prefs.tabSize = size;
				}
			}
			catch (NumberFormatException e)
			{
			}

			// The tab size is set before the keyword tables are rebuilt and the script is
			// reloaded, so tokens re-parsed during the reload expand tabs with the new size and
			// are classified against the new package list.
			LEToken.setTabSize(prefs.tabSize);
			editor.setPrefs(prefs);
			LEToken.getKeywords(prefs.packages);
			editor.reloadScript();	// so keywords can be recolored
			dispose();
		}
		else if (cmd.equals(LEText.cancel()))
		{
			dispose();
		}
		else if (cmd.equals(LEText.add()))
		{
			// A name that is blank after trimming is ignored, but the duplicate check compares the
			// untrimmed text exactly; the field is cleared only after a successful add.
			String target = newPackage.getText();

			if (target.trim().length() > 0)
			{
				for (int i = 0; i < packages.getItemCount(); i++)
				{
					if (packages.getItem(i).equals(target))
					{
						return;	// package already in list
					}
				}

				packages.addItem(target);
				newPackage.setText("");
			}
		}
		else if (cmd.equals(LEText.remove()))
		{
			int target = packages.getSelectedIndex();

			if (target >= 0)
			{
				packages.remove(target);
			}
		}
		else if (cmd.equals(LEText.up()))
		{
			int target = packages.getSelectedIndex();

			// Index 0 cannot move up, and -1 means nothing is selected. For example, item 2 is
			// removed, reinserted at 1 and reselected, so repeated presses keep moving the same
			// package.
			if (target > 0)
			{
				String item = packages.getItem(target);
				packages.remove(target);
				packages.addItem(item, --target);
				packages.select(target);
			}
		}
		else if (cmd.equals(LEText.down()))
		{
			int target = packages.getSelectedIndex();

			// The last item cannot move down, and -1 means no selection. The item is reselected
			// after the move so that the next press acts on it again.
			if ((target >= 0) && (target < packages.getItemCount()-1))
			{
				String item = packages.getItem(target);
				packages.remove(target);
				packages.addItem(item, ++target);
				packages.select(target);
			}
		}
		else if (cmd.equals(LEText.help()))
		{
			// Opens help at the topic named "Preferences".
			new LEBrowseHelp(editor, "Preferences");
		}
	}
}
