/*
 * Either asks the user to pick a file and puts its full path into a buffer, or reads a hashtable
 * entry by key into a variable, depending on the constructor. The dialog form places a throwaway
 * Frame at left, top, starts in the directory kept by the basic background, and records the new
 * directory only when a file is chosen.
 */
package linguist.basic.handler;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.io.FilenameFilter;

import linguist.basic.runtime.BRBackground;
import linguist.handler.LHHandler;
import linguist.handler.LHVariableHandler;
import linguist.runtime.LRError;
import linguist.value.LVValue;

public class BHGet extends LHHandler implements FilenameFilter {
	private BHBuffer buffer;
	private BHHashtable hashtable;
	private LHVariableHandler variable;
	private LVValue title, left, top, key;

	public BHGet(int line, BHBuffer buffer, LVValue title, LVValue left, LVValue top) {
		this.line = line;
		this.buffer = buffer;
		this.title = title;
		this.left = left;
		this.top = top;
	}
	
	public BHGet(int line, BHHashtable hashtable, LHVariableHandler variable, LVValue key) {
		this.line = line;
		this.hashtable = hashtable;
		this.variable = variable;
		this.key = key;
	}
	
	public int execute() throws LRError {
		if (buffer != null) {
			Frame dummyFrame = new Frame();
			dummyFrame.setLocation(left.getIntegerValue(), top.getIntegerValue());
			BRBackground bg = (BRBackground)getBackground("basic");
			FileDialog fileDialog = new FileDialog(dummyFrame, title.getStringValue(), FileDialog.LOAD);
			// The buffer is emptied before the dialog, so a cancelled choice leaves it empty
			// rather than holding an older path.
			buffer.setValue("");
			fileDialog.setDirectory(bg.getDirectory());
			fileDialog.setFilenameFilter(this);
			fileDialog.setVisible(true);
			if (fileDialog.getDirectory() != null && fileDialog.getFile() != null) {
				bg.setDirectory(fileDialog.getDirectory());
				// Directory and file name are joined with no separator added.
				buffer.setValue(fileDialog.getDirectory() + fileDialog.getFile());
			}
		} else if (hashtable != null) {
			hashtable.getVariable(key, variable);
		}
		return pc + 1;
	}

	/**
	 * Returns true for every name, so the dialog shows all files.
	 */
	public boolean accept(File dir, String name) {
		name.toLowerCase();
		return true;
	}
}
