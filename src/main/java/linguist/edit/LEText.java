/*
 * Supplies the English text for menus, buttons and prompts, one static method per string. Each
 * menu array holds the menu title at index 0, then its items, with "-" as a separator. Each
 * shortcut array has the same length and index order as its menu; 0 means no shortcut, and a
 * negative key code gives a second item on the same key, as with Save As against Save. The button
 * labels also serve as the action commands that LEPrefsDialog matches, so changing one of them
 * changes both together.
 */
package linguist.edit;

import java.awt.event.KeyEvent;

class LEText
{
	static String[] fileMenu()
	{
		return new String[]
		{
			"File", "New", "Open...", "-", "Save", "Save As...", "-", "Exit"
		};
	}

	static int[] fileMenuShortcuts()
	{
		// The length must match fileMenu's eight entries; the title and separator slots stay 0.
		int[] shortcuts = new int[8];

		shortcuts[1] = KeyEvent.VK_N;
		shortcuts[2] = KeyEvent.VK_O;
		shortcuts[4] = KeyEvent.VK_S;
		shortcuts[5] = -KeyEvent.VK_S;
		shortcuts[7] = KeyEvent.VK_Q;

		return shortcuts;
	}

	static String[] editMenu()
	{
		return new String[]
		{
			"Edit", "Cut", "Copy", "Paste", "Delete", "-", "Select All", "-", "Preferences..."
		};
	}

	static int[] editMenuShortcuts()
	{
		int[] shortcuts = new int[9];

		shortcuts[1] = KeyEvent.VK_X;
		shortcuts[2] = KeyEvent.VK_C;
		shortcuts[3] = KeyEvent.VK_V;
		shortcuts[6] = KeyEvent.VK_A;

		return shortcuts;
	}

	static String[] programMenu()
	{
		return new String[]
		{
			"Program", "Compile", "Run", "Debug"
		};
	}

	static int[] programMenuShortcuts()
	{
		int[] shortcuts = new int[4];

		shortcuts[1] = -KeyEvent.VK_C;
		shortcuts[2] = -KeyEvent.VK_R;
		shortcuts[3] = -KeyEvent.VK_D;

		return shortcuts;
	}

 	static String[] helpMenu()
	{
		return new String[]
		{
			"Help", "Editor", "Reference"
		};
	}

	static int[] helpMenuShortcuts()
	{
		// All entries stay 0, so no help menu item has a shortcut.
		int[] shortcuts = new int[3];

		return shortcuts;
	}

	static String saveChanges(String fileName)
	{
		return "Save changes to "+fileName+"?";
	}

	static String save()
	{
		return "Save";
	}

	static String noSave()
	{
		return "Don't save";
	}

	/**
	 * Used both as a button caption and as the command that LEPrefsDialog compares against.
	 */
	static String cancel()
	{
		return "Cancel";
	}

	static String ok()
	{
		return "OK";
	}

	static String packages()
	{
		return "Packages:";
	}

	static String add()
	{
		return "Add";
	}

	static String remove()
	{
		return "Remove";
	}

	static String up()
	{
		return "Up";
	}

	static String down()
	{
		return "Down";
	}

	static String preferences()
	{
		return "Editor Preferences";
	}

	static String help()
	{
		return "Help";
	}

	static String tabSize()
	{
		return "Tab size:";
	}

	static String messages()
	{
		return "Messages";
	}
}
