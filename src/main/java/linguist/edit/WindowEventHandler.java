/*
 * Repaints the editor when its window is activated, and calls the editor's close method when the
 * window is closing.
 */
package linguist.edit;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// LEEdit
// Handles window events


class WindowEventHandler extends WindowAdapter {


	private LEEdit editor;


	public void windowActivated(WindowEvent evt) {
		editor.repaint();
	}


	public void windowClosing(WindowEvent evt) {
		editor.close();
	}


	WindowEventHandler(LEEdit editor) {
		this.editor = editor;
	}


}
